/*
 * A subclass supplies onCamera and onAlbum, and the constructor builds the titleless dialog, wires
 * three buttons and shows it. The two choice buttons dismiss first and then call their hook. 取消
 * only dismisses, and closing with Back or an outside tap also calls neither hook, because no
 * cancel listener is set.
 */
package com.belrivel.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.belrivel.business.R;

/**
 * Shows itself on construction: choose the picture source, 拍照 / 相册, or 取消.
 */
public abstract class PictureDialog {
    private Dialog dialog;

    public PictureDialog(Context context) {
        dialog = new Dialog(context);
        // This must precede setContentView, or the window rejects the feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_picture);
        dialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCamera();
            }
        });
        dialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onAlbum();
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No hook runs here, so backing out of the picker leaves the caller's state as it
                // was.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected abstract void onCamera();

    protected abstract void onAlbum();
}
