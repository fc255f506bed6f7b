/*
 * Hosts a sync adapter for the app's account. onCreate builds one SyncAdapter from the application
 * context, and onBind returns its binder to the sync system. Each sync request runs onPerformSync,
 * which returns at once without touching data.
 */
package com.belrivel.business.account;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Sync adapter for the app's account (res/xml/sync_adapter.xml). A sync does nothing: the system
 * starting this service is the point (keep-alive).
 */
public class SyncService extends Service {

    private SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the application context, so the adapter does not hold this service's context.
        syncAdapter = new SyncAdapter(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    static class SyncAdapter extends AbstractThreadedSyncAdapter {

        SyncAdapter(Context context) {
            // True is autoInitialize, which lets the framework mark the account syncable when its
            // state is still unknown.
            super(context, true);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority,
                                  ContentProviderClient provider, SyncResult syncResult) {
        }
    }
}
