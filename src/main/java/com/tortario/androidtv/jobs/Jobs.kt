/*
 * Schedules PopulateDefaultChannelJob through JobScheduler, either as a one-off run right away or
 * as a recurring run at the config's interval, and logs whether scheduling worked. Both methods
 * use job id 1, so whichever is called last replaces the other's pending job. Below API 26 both
 * methods do nothing and log nothing.
 */
package com.tortario.androidtv.jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.tortario.androidtv.channel.DefaultChannelConfig
import com.tortario.androidtv.channel.PopulateDefaultChannelJob
import timber.log.Timber

object Jobs {

    fun populateDefaultChannel(context: Context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // A minimum latency and an override deadline of 1 ms make the job due almost at once,
            // without waiting on any constraint.
            val jobInfo = JobInfo.Builder(1, ComponentName(context, PopulateDefaultChannelJob::class.java))
                    .setMinimumLatency(1)
                    .setOverrideDeadline(1)
                    .build()
            val result = jobScheduler.schedule(jobInfo)
            // Any result other than 1 is logged as FAILURE; nothing else reacts to the outcome.
            val strResult = if (result == 1) "SUCCESS" else "FAILURE"
            Timber.d("Attempted to schedule job to populate default channel, result: $strResult");
        }
    }

    fun scheduleDefaultChannelUpdate(context:Context, config: DefaultChannelConfig) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // The interval is taken straight from config.updateIntervalMillis, in milliseconds,
            // with no latency or deadline set.
            val jobInfo = JobInfo.Builder(1, ComponentName(context, PopulateDefaultChannelJob::class.java))
                    .setPeriodic(config.updateIntervalMillis)
                    .build()
            val result = jobScheduler.schedule(jobInfo)
            val strResult = if (result == 1) "SUCCESS" else "FAILURE"
            Timber.d("Attempted to schedule recurring job to populate default channel, result: $strResult");
        }
    }
}
