/*
 * Receives JPush broadcasts and branches on the action string. Registration is ignored, and custom
 * messages and notification fields are printed. A received notification plays the raw music clip.
 * An opened notification parses the EXTRA JSON into JiGuangBean and opens OrderDetailActivity with
 * its goods_order_id as "order_id". Any other action is only logged.
 */
package com.belrivel.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.belrivel.business.R;
import com.belrivel.business.bean.JiGuangBean;
import com.belrivel.business.ui.activity.OrderDetailActivity;
import com.belrivel.business.utils.GsonUtil;

/**
 * 自定义接收器
 */
public class JiGuangReceiver extends BroadcastReceiver {
    private static final String TAG = "JiGuangReceiver";
    /**
     * Overwritten on each notification; the completion listener releases the player it is given,
     * not this field.
     */
    private MediaPlayer player;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());
        // The constant is compared first, so a null action falls through to the final else instead
        // of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            //注册事件不处理
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //自定义消息
            System.out.println("收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //接收通知
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String msg = bundle.getString("cn.jpush.android.EXTRA");
            System.out.println("收到了通知" + title + "--" + content + "--" + msg);
            try {
                // MediaPlayer.create returns null when it cannot create a player. The catch then
                // covers the failing call. A new player is made for every notification and
                // released when the sound ends.
                player = MediaPlayer.create(context, R.raw.music);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //通知点击
            System.out.println("用户点击打开了通知");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String msg = bundle.getString("cn.jpush.android.EXTRA");
            System.out.println("收到了通知" + title + "--" + content + "--" + msg);
            // The EXTRA string is expected to be JSON carrying goods_order_id; a null parse result
            // ends handling without opening anything.
            JiGuangBean jiGuangBean = GsonUtil.jsonToClass(msg, JiGuangBean.class);
            if (jiGuangBean == null) {
                return;
            }
            Intent detailIntent = new Intent(context, OrderDetailActivity.class)
                    .putExtra("order_id", jiGuangBean.goods_order_id);
            // The receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detailIntent);
        } else {
            // Any action not matched above is only logged.
            Log.d("TAG", "Unhandled intent - " + intent.getAction());
        }
    }
}
