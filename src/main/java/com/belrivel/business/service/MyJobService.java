package com.belrivel.business.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

/**
 * Periodic job that starts the keep-alive services again.
 */
public class MyJobService extends JobService {

    public static final int JOB_ID = 10;

    public static void startJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, MyJobService.class))
                .setPeriodic(15 * 60 * 1000)
                .build();
        jobScheduler.schedule(jobInfo);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            ContextCompat.startForegroundService(this, new Intent(this, ForegroundService.class));
            startService(new Intent(this, StickyService.class));
        } catch (IllegalStateException e) {
            // Android 8+ may refuse to start services while the app is in the background.
            e.printStackTrace();
        }
        // Nothing keeps running: the job is done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
