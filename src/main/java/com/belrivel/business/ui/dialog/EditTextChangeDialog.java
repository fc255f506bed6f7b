/*
 * A subclass supplies onSure and onCancle, and the constructor does the rest: it fills the layout,
 * wires both buttons and shows the dialog, so no further call is needed. Each button dismisses the
 * dialog before calling its hook, so the dialog is already closed whatever the hook does.
 */
package com.belrivel.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.business.R;

/**
 * Shows itself on construction: a title and a field prefilled with the current text, 取消 / 确定.
 * 确定 hands the trimmed typed text to onSure.
 */
public abstract class EditTextChangeDialog {
    private Dialog dialog;
    private EditText etContent;

    public EditTextChangeDialog(Context context, String title, String content) {
        dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects a window feature request
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_text_change);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        etContent = dialog.findViewById(R.id.et_content);
        etContent.setText(content);
        // Puts the cursor after the prefilled text so typing appends. For example, for "abc" the
        // cursor goes to index 3.
        etContent.setSelection(etContent.getText().length());
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSure(etContent.getText().toString().trim());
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

    protected abstract void onSure(String content);

    protected abstract void onCancle();
}
