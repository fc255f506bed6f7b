/*
 * Promotes itself to a foreground service on every start, using a low-importance notification that
 * shows the app's label and a running text. MyJobService starts it through
 * ContextCompat.startForegroundService, which on Android 8 and later expects startForeground to
 * follow promptly, as it does here. Binding is not supported.
 */
package com.belrivel.business.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.belrivel.business.R;

/**
 * Keep-alive service that runs in the foreground with a plain notification.
 */
public class ForegroundService extends Service {

    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "keep_live";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from Android 8 (API 26); creating a channel that
        // already exists keeps the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台运行", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.jpic)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("正在运行")
                .build();
        // Reusing the same id on each start updates one notification instead of adding another.
        startForeground(NOTIFICATION_ID, notification);
        // Asks the system to recreate the service after it is killed; the intent is unused here,
        // so a recreated start works the same.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
