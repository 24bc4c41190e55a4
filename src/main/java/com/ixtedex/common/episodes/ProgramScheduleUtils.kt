/*
 * Decides whether a user may reach a program from its schedules: schedules are filtered to those
 * active now, their tags set a minimum user type, and that type is compared with the user's type
 * to give a wall resolution. getResolutionForProgramSchedule runs this path in order.
 * getUserTypeFromUserSession turns a session into the user type it needs. Everything is stateless
 * companion functions.
 */
package com.ixtedex.common.episodes

import com.ixtedex.common.session.UserSession
import com.tortario.common.api.api5.episodes.ProgramSchedule
import org.joda.time.DateTime
import org.joda.time.Interval

class ProgramScheduleUtils {

    companion object {
        /**
         * A schedule with both bounds is active while now lies in the half-open interval [start,
         * end). With one bound it is active if that end is still ahead or that start already
         * passed. With neither bound it is always active. A null list yields null.
         */
        fun filterForActiveSchedules(allSchedules: List<ProgramSchedule>?) =
                allSchedules?.filter { schedule ->
                    val start = getStartTimeAsDate(schedule)
                    val end = getEndTimeAsDate(schedule)

                    when {
                        start == null && end == null -> true
                        start != null && end != null -> Interval(start, end).contains(DateTime.now())
                        end?.isAfterNow ?: false -> true
                        start?.isBeforeNow ?: false -> true
                        else -> false
                    }
                }

        /**
         * A null list gives NO_ACCESS here. An empty active list also ends as NO_ACCESS, because
         * getMinimumTypeRequired finds no tags.
         */
        fun getResolutionForProgramSchedule(schedules: List<ProgramSchedule>?, userType: UserType): WallResolution {
            val currentSchedules = filterForActiveSchedules(schedules)

            return when (currentSchedules) {
                null -> WallResolution.NO_ACCESS
                else -> getResolutionForUserType(getMinimumTypeRequired(currentSchedules), userType)
            }
        }

        fun getResolutionForUserType(minType: MinTypeRequired, userType: UserType) =
                when (minType) {
                    MinTypeRequired.NO_ACCESS -> WallResolution.NO_ACCESS
                    MinTypeRequired.ACCESS_IN_FUTURE -> WallResolution.ACCESS_IN_FUTURE
                    MinTypeRequired.PREMIUM -> when (userType) {
                        UserType.PREMIUM -> WallResolution.ALLOWED
                        else -> WallResolution.NEEDS_PREMIUM
                    }
                    MinTypeRequired.REGISTERED -> when (userType) {
                        UserType.REGISTERED, UserType.PREMIUM -> WallResolution.ALLOWED
                        else -> WallResolution.NEEDS_REGISTRATION
                    }
                    else -> WallResolution.ALLOWED
                }

        /**
         * Tags lower the requirement step by step. For example, one schedule tagged premium and
         * another tagged registered gives REGISTERED. Adding an anonymous tag gives ANONYMOUS. No
         * matching tags gives NO_ACCESS.
         */
        fun getMinimumTypeRequired(schedules: List<ProgramSchedule>): MinTypeRequired {
            // Most explicit level goes first
            var minType = when {
                schedules.any { it.tags?.contains("premium") ?: false } -> MinTypeRequired.PREMIUM
                else -> MinTypeRequired.NO_ACCESS
            }

            if (minType == MinTypeRequired.PREMIUM) {
                // Only the first schedule tagged -premium decides, and only when some schedule is
                // tagged premium. Its end time chooses between no access and future access.
                schedules.firstOrNull{ it.tags?.contains("-premium") ?: false }?.let {
                    return when (it.endTime) {
                        // No end time: no access
                        null -> MinTypeRequired.NO_ACCESS
                        // With an end time, access opens later
                        else -> MinTypeRequired.ACCESS_IN_FUTURE
                    }
                }
            }

            // Downgrade from premium tags
            minType = when {
                schedules.any { it.tags?.contains("registered") ?: false } -> {
                    // Has non-premium tags already so stop now
                    when {
                        // Returns the premium or no-access level at once, so anonymous tags are
                        // never examined.
                        schedules.any { it.tags?.contains("-registered") ?: false } -> return minType
                        else -> MinTypeRequired.REGISTERED
                    }
                }
                else -> minType
            }

            return when {
                schedules.any { it.tags?.contains("anonymous") ?: false } -> {
                    // Has non-anonymous tags already
                    when {
                        // Keeps the level found so far, so a registered requirement stays
                        // REGISTERED.
                        schedules.any { it.tags?.contains("-anonymous") ?: false } -> minType
                        else -> MinTypeRequired.ANONYMOUS
                    }
                }
                else -> minType
            }
        }

        fun getUserTypeFromUserSession(session: UserSession?): UserType = when {
            // Premium is tested before login, so a premium session maps to PREMIUM whatever
            // isLoggedIn says.
            session == null -> UserType.ANONYMOUS
            session.isUserPremium -> UserType.PREMIUM
            session.isLoggedIn -> UserType.REGISTERED
            else -> UserType.ANONYMOUS
        }

        /**
         * Missing times give null, which filterForActiveSchedules treats as an open bound. Text
         * that Joda cannot parse makes DateTime.parse throw.
         */
        private fun getStartTimeAsDate(schedule: ProgramSchedule) =
                schedule.startTime?.let { DateTime.parse(it) }

        private fun getEndTimeAsDate(schedule: ProgramSchedule) =
                schedule.endTime?.let { DateTime.parse(it) }
    }
}
