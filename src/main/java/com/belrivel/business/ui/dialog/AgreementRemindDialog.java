/*
 * Consent dialog whose four text views each call one abstract method, so a subclass decides what
 * agreeing, declining and opening either agreement page do. The constructor sets the untitled
 * layout and wires every listener, so an instance is ready to show once built. None of these
 * clicks dismisses the dialog by itself.
 */
package com.belrivel.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.belrivel.business.R;

/**
 * First-start consent dialog: links to the 注册协议 / 隐私协议 pages and 同意 / 不同意 buttons.
 * The caller shows it and closes it from its callbacks.
 */
public abstract class AgreementRemindDialog extends Dialog {

    public AgreementRemindDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature requested after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement_remind);
        // findViewById works only after setContentView; an id missing from the layout returns null
        // and this line would throw.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAffirm();
            }
        });
        findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancle();
            }
        });
        findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserAgreement();
            }
        });
        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrivacy();
            }
        });
    }

    /** 同意 */
    public abstract void onAffirm();

    /** 不同意 */
    public abstract void onCancle();

    /** 《注册协议》 */
    public abstract void onUserAgreement();

    /** 《隐私协议》 */
    public abstract void onPrivacy();
}
