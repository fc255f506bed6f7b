/*
 * Builds and shows the logout confirmation in one static call. Only 确定 reaches the listener; 取消,
 * Back or an outside tap just close the dialog.
 */
package com.belrivel.business.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belrivel.business.R;

/**
 * The logout confirmation: "确定退出登录吗?" with 取消 / 确定; 确定 calls the listener.
 */
public class DialogUtil {

    public interface OnButtonExitClickListener {
        void OnButtonExitClick();
    }

    public static void SureExitDialog(Context context, final OnButtonExitClickListener listener) {
        // Declared final so that the anonymous click listeners can dismiss this same dialog.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses SureCancle2Dialog's layout and changes only the message text.
        dialog.setContentView(R.layout.dialog_sure_cancle2);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText("确定退出登录吗?");
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // listener is called without a null check, so callers must pass one. The dialog is
                // dismissed first, so it is already closed when the logout work starts.
                listener.OnButtonExitClick();
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
