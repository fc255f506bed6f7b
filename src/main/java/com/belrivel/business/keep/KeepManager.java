/*
 * Holds a single shared instance whose unregisterKeep undoes the keep-alive setup. It stops
 * ForegroundService and StickyService, cancels the job scheduled under MyJobService.JOB_ID, and
 * turns off automatic sync for the app's account on AccountHelper.AUTHORITY. The account itself
 * and its periodic sync entry are not removed here.
 */
package com.belrivel.business.keep;

import android.accounts.Account;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.belrivel.business.account.AccountHelper;
import com.belrivel.business.service.ForegroundService;
import com.belrivel.business.service.MyJobService;
import com.belrivel.business.service.StickyService;

/**
 * Stops the keep-alive parts that WelcomeActivity.keeplive() starts (the two services, the
 * periodic job and the account's automatic sync).
 */
public class KeepManager {

    /**
     * Created eagerly when the class loads.
     */
    private static final KeepManager instance = new KeepManager();

    private KeepManager() {
    }

    public static KeepManager getInstance() {
        return instance;
    }

    public void unregisterKeep(Context context) {
        context.stopService(new Intent(context, ForegroundService.class));
        context.stopService(new Intent(context, StickyService.class));
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancelling an id that has no scheduled job has no effect.
        jobScheduler.cancel(MyJobService.JOB_ID);
        ContentResolver.setSyncAutomatically(new Account(AccountHelper.ACCOUNT_NAME, AccountHelper.ACCOUNT_TYPE), AccountHelper.AUTHORITY, false);
    }
}
