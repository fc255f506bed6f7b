/*
 * Works like SureCancle2Dialog but also shows a title above the message. The constructor builds,
 * wires and shows the dialog, and each button dismisses before calling its hook. Back or an
 * outside tap calls neither hook, since no cancel listener is set.
 */
package com.belrivel.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belrivel.business.R;

/**
 * Shows itself on construction: a title, a question, 取消 / 确定.
 */
public abstract class SureCancleDialog {
    private Dialog dialog;

    public SureCancleDialog(Context context, String title, String message) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain tv_dialog_title, tv_message, tv_sure and tv_cancle. If any id is
        // missing, findViewById returns null and the next call on it throws a
        // NullPointerException.
        dialog.setContentView(R.layout.dialog_sure_cancle);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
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
