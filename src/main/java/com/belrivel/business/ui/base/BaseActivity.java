package com.belrivel.business.ui.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrivel.business.R;
import com.belrivel.business.application.GlobalLication;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: the shared context, the common title bar, the loading indicator, the
 * status bar style, the runtime permissions of the main screens and the registration with
 * GlobalLication (so that exit() can finish all screens).
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    /** Full screen (no status bar); set before setTranslucentStatus(). */
    protected boolean mIsFullScreen;
    /** White status bar with dark icons; set before setTranslucentStatus(). */
    protected boolean upColorWhite;
    /** Set before super.onCreate: ask for the runtime permissions in onCreate. */
    protected boolean isCheckPermissions;

    private static final int REQUEST_PERMISSIONS = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ((GlobalLication) getApplication()).addActivity(this);
        if (isCheckPermissions) {
            checkPermissions();
        }
    }

    private void checkPermissions() {
        List<String> need = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        if (!need.isEmpty()) {
            ActivityCompat.requestPermissions(this, need.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /**
     * Fills the common title bar (layout_title.xml): left text, centre title; the back area
     * closes the screen.
     */
    protected void initTitle(String left, String title) {
        ((TextView) findViewById(R.id.tv_left_name)).setText(left);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Status bar style: full screen when mIsFullScreen, else a white bar with dark icons when
     * upColorWhite, else the theme's dark primary colour.
     */
    protected void setTranslucentStatus() {
        Window window = getWindow();
        if (mIsFullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (upColorWhite && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    /** Shows the loading indicator (nothing when already showing or the screen is closing). */
    public void startAnimation() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            // A small non-cancelable dialog holding a ProgressBar.
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Hides the loading indicator; safe to call any number of times. */
    public void stopAnimation() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        stopAnimation();
        loadingDialog = null;
        ((GlobalLication) getApplication()).removeActivity(this);
        super.onDestroy();
    }
}
