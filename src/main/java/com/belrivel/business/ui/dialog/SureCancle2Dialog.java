/*
 * A subclass implements onSure and onCancle, and the constructor fills the message, wires both
 * buttons and shows the dialog. Each button dismisses before its hook runs. Back or an outside tap
 * closes the dialog without calling either hook.
 */
package com.belrivel.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belrivel.business.R;

/**
 * Shows itself on construction: one question, 取消 / 确定.
 */
public abstract class SureCancle2Dialog {
    private Dialog dialog;

    public SureCancle2Dialog(Context context, String message) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // DialogUtil's logout confirmation uses this same layout, so both depend on it holding
        // tv_message, tv_sure and tv_cancle.
        dialog.setContentView(R.layout.dialog_sure_cancle2);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSure();
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCancle();
            }
        });
        dialog.show();
    }

    protected abstract void onSure();

    protected abstract void onCancle();
}
