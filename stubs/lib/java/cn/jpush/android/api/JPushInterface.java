// Stand-in for the JPush Android client (cn.jpush.android.api, not served). The push service is
// not rebuilt: it only keeps the alias it was given, as the client would before registering it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
