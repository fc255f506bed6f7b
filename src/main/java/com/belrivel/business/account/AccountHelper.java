package com.belrivel.business.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

/**
 * Keep-alive through account sync: adds the app's own account and lets the system sync it
 * periodically (AuthenticatorService and SyncService answer the system).
 */
public class AccountHelper {

    public static final String ACCOUNT_TYPE = "com.belrivel.business.account";
    public static final String AUTHORITY = "com.belrivel.business.provider";
    public static final String ACCOUNT_NAME = "belrivel";

    /** Adds the account once. */
    public static void addAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        if (accountManager.getAccountsByType(ACCOUNT_TYPE).length > 0) {
            return;
        }
        accountManager.addAccountExplicitly(new Account(ACCOUNT_NAME, ACCOUNT_TYPE), null, null);
    }

    /** Turns on automatic periodic sync (every 15 minutes) for the account. */
    public static void autoSync() {
        Account account = new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
        ContentResolver.setIsSyncable(account, AUTHORITY, 1);
        ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
        ContentResolver.addPeriodicSync(account, AUTHORITY, new Bundle(), 15 * 60);
    }
}
