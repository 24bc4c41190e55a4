/*
 * Decides whether to prompt for an app upgrade by comparing CommonApp's version number with force
 * and nag thresholds from the current session's PremiumResource. Its fields are package-private,
 * set by UpgradeNaggerInjector after construction, and every public method reads them.
 * nagUserIfNeeded records each prompt in SharedPreferences, and shouldNagUser calls it first, so
 * asking also records.
 */
package com.ixtedex.common.session;

import android.content.SharedPreferences;

import com.ixtedex.common.application.CommonApp;
import com.ixtedex.common.models.premium.PremiumResource;
import com.ixtedex.common.optional.Optional;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class UpgradeNagger {

    SharedPreferences preferences;

    UserSessionManager sessionStore;

    CommonApp versionInfo;

    /**
     * Null without a session or premium information; each getter below may call this three times,
     * re-reading the session each time.
     */
    private PremiumResource premiumResource(){
        Optional<UserSession> optionalSession = sessionStore.getCurrentSession();

        if( optionalSession.isPresent() && optionalSession.get().getPremiumInformation() != null ){
            return optionalSession.get().getPremiumInformation().getPremiumResource();
        } else {
            return null;
        }

    }

    public int getForceUpgradeVersion(){
        return (premiumResource() == null || premiumResource().getAppForceUpgradeVersion() == null) ? 0 : premiumResource().getAppForceUpgradeVersion();
    }

    public int getNagUpgradeVersion(){
        return (premiumResource() == null || premiumResource().getAppNagUpgradeVersion() == null) ? 0 : premiumResource().getAppNagUpgradeVersion();
    }

    public int getNagCooldownDays(){
        // Defaults to 7 days; the two version getters default to 0, which no non-negative version
        // number is below.
        return (premiumResource() == null || premiumResource().getNagCooldownTimeInDays() == null) ? 7 : premiumResource().getNagCooldownTimeInDays();
    }

    public boolean isBehindForceUpgrade(){
        return versionInfo.getVersionNumber() < getForceUpgradeVersion();
    }


    public boolean nagUserIfNeeded(){
        int versionNumber = versionInfo.getVersionNumber();

        if( isBelowNagVersion(versionNumber)
                && (hasNotNaggedVersion(versionNumber) || hasCooldownElapsed())) {
            preferences.edit()
                       .putInt("version_user_nagged_for_upgrade", versionNumber)
                       .putLong("millisecond_user_nagged_for_upgrade",
                                Calendar.getInstance().getTimeInMillis())
                       .apply();
            return true;
        }
        return false;

    }

    private boolean isBelowNagVersion(int versionNumber){
        return versionNumber < getNagUpgradeVersion();
    }

    private boolean hasNotNaggedVersion(int versionNumber){
        int versionNagged = preferences.getInt("version_user_nagged_for_upgrade", 0);
        return versionNagged < versionNumber;
    }

    private boolean hasCooldownElapsed(){
        long lastNagged = preferences.getLong("millisecond_user_nagged_for_upgrade", 0L);
        long msSinceNag = Calendar.getInstance().getTimeInMillis() - lastNagged;
        // toDays truncates and the test is strict, so a 7-day cooldown needs 8 whole days: 7 days
        // 23 hours gives 7 and fails. With nothing stored, lastNagged is 0 and the gap runs from
        // the epoch.
        return TimeUnit.MILLISECONDS.toDays(msSinceNag) > getNagCooldownDays();
    }

    public boolean shouldNagUser(){
        // If the nag branch records and returns true, the force check is skipped; with a
        // non-negative cooldown, an immediate second call gets false from the nag branch and falls
        // through to it.
        return nagUserIfNeeded() || isBehindForceUpgrade();
    }


}
