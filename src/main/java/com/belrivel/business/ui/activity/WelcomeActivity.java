/*
 * Shows a full-screen splash, starts two services, registers an account with automatic sync and
 * schedules a job, then opens a screen chosen from stored preferences. On first launch an
 * agreement dialog must be accepted first. Accepting stores "1" under Contacts.AGREE so later
 * launches skip the dialog; declining closes the activity. After acceptance a background thread
 * waits 2000 ms and then calls goActivity on the main thread unless threadFlag has been cleared by
 * a skip tap or by onDestroy. goActivity opens the technician home, the business home, or one of
 * two login screens.
 */
package com.belrivel.business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belrivel.business.R;
import com.belrivel.business.account.AccountHelper;
import com.belrivel.business.application.Contacts;
import com.belrivel.business.application.GlobalLication;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.isbusiness.busactivity.BLoginPasswordActivity;
import com.belrivel.business.isbusiness.busactivity.BMainActivity;
import com.belrivel.business.service.ForegroundService;
import com.belrivel.business.service.MyJobService;
import com.belrivel.business.service.StickyService;
import com.belrivel.business.ui.base.BaseActivity;
import com.belrivel.business.ui.dialog.AgreementRemindDialog;
import com.belrivel.business.utils.PrefUtils;

public class WelcomeActivity extends BaseActivity {
    private static final String TAG = "WelcomeActivity";
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsFullScreen = true;
        setTranslucentStatus();
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Runs on every creation, before the agreement check, so the services and job start even
        // if the user then declines.
        keeplive();

        // Only the exact string "1" counts as agreement; a missing value defaults to "" and leads
        // to the dialog.
        if ("1".equals(PrefUtils.getString(context, Contacts.AGREE, ""))) {
            sleepGoMainActivity();
        } else {
            showAgreementDialog();
        }
    }

    private void showAgreementDialog() {
        AgreementRemindDialog privacyDialog = new AgreementRemindDialog(context) {
            @Override
            public void onAffirm() {
                dismiss();
                // Stored before the delay starts, so a launch after this one goes straight to
                // sleepGoMainActivity even if this one is left during the wait.
                PrefUtils.putString(WelcomeActivity.this.context,Contacts.AGREE,"1");
                sleepGoMainActivity();
            }

            @Override
            public void onCancle() {
                dismiss();
                // Declining stores nothing, so the dialog appears again on the next launch.
                finish();
            }

            @Override
            public void onUserAgreement() {
                // Both links open the same web activity and differ only in the suffix added to
                // Usionconfig.URL_WEB and in the title; the dialog stays open underneath.
                startActivity(new Intent(WelcomeActivity.this.context, WebXieyiActivity.class).putExtra("url", Usionconfig.URL_WEB + "10").putExtra("title", "注册协议"));
            }

            @Override
            public void onPrivacy() {
                startActivity(new Intent(WelcomeActivity.this.context, WebXieyiActivity.class).putExtra("url", Usionconfig.URL_WEB + "3").putExtra("title", "隐私协议"));
            }
        };
        // Back or an outside tap cannot dismiss the dialog, so the user must pick one of its
        // actions.
        privacyDialog.setCancelable(false);
        privacyDialog.show();
    }

    private void keeplive() {
        startService(new Intent(GlobalLication.context, ForegroundService.class));
        startService(new Intent(GlobalLication.context, StickyService.class));
        AccountHelper.addAccount(GlobalLication.context);
        AccountHelper.autoSync();
        MyJobService.startJob(GlobalLication.context);
    }

    /**
     * Cleared by a skip tap, or when the splash is left, so the delayed thread doesn't open a
     * screen after goActivity has already run or the user has gone. Read and cleared on the main
     * thread only.
     */
    private boolean threadFlag = true;

    /**
     * Each call starts a new thread, and threadFlag is never set back to true, so once it is
     * cleared no later delay navigates either.
     */
    public void sleepGoMainActivity() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fixed 2000 ms splash delay. The flag is then read, and goActivity called, on
                    // the main thread.
                    Thread.sleep(2000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is read here, not in the worker thread, so it sees the
                            // value last written by onDestroy or the skip tap.
                            if (threadFlag) goActivity();
                        }
                    });
                } catch (Exception e) {
                    // An interrupted sleep lands here and no screen is opened.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void goActivity() {
        // Copies the stored IDs into static Contacts fields that other screens read, such as the
        // technician_id posted by the withdrawal screens.
        Contacts.technicianId = PrefUtils.getString(context, Contacts.USER_ID, "");
        Contacts.businessId = PrefUtils.getString(context, Contacts.BUS_ID, "");
        // The technician ID is checked first, so when both IDs are stored the technician home
        // opens.
        if (!TextUtils.isEmpty(Contacts.technicianId)) {//普通版登录
            // Only this branch sets a push alias, "technician_" followed by the ID, before opening
            // MainActivity.
            JPushInterface.setAlias(context, 1, "technician_" + Contacts.technicianId);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (!TextUtils.isEmpty(Contacts.businessId)) {//商家版登录
            Intent intent = new Intent(this, BMainActivity.class);
            startActivity(intent);
            finish();
        } else {
            // With no stored ID, "2" picks the business login; any other value, including a
            // missing one (default "1"), picks LoginPasswordActivity.
            if ("2".equals(PrefUtils.getString(context, Contacts.LOGINSWITCH, "1"))) {
                Intent intent = new Intent(this, BLoginPasswordActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, LoginPasswordActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending delay from opening a screen after this activity is destroyed.
        threadFlag = false;
    }

    @OnClick(R.id.tv_next_page)
    public void onViewClicked() {
        // Cleared before navigating so that the delayed thread does nothing when it wakes; without
        // this goActivity would run twice.
        threadFlag = false;
        goActivity();
    }
}
