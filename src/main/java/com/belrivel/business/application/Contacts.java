/*
 * Holds app-wide values in static fields: fixed string names, login ids and states, a hotline, a
 * cached avatar Bitmap, server begin and end times, and order status codes 0 to 9. The non-final
 * fields are process-wide shared state with no locking, so the last write wins. They return to the
 * initial values shown here only when the process starts again.
 */
package com.belrivel.business.application;

import android.graphics.Bitmap;

public class Contacts {
    public static final String LOGINPHONE = "loginPhone" ;
    public static final String BLOGINPHONE = "bloginPhone";
    public static final String BPASSWORD = "bpassword" ;
    public static final String PASSWORD = "password";
    /**
     * The ids start as empty strings rather than null, so string calls on them do not throw before
     * they are assigned.
     */
    public static String businessId = "";
    public static String technicianId = "";
    public static String hotline = "";
    public static final String USER_ID = "userid";
    public static final String BUS_ID = "busid";
    public static final String LOGINSWITCH = "loginSwitch";
    public static final String AGREE = "agree";
    /**
     * Both states start at -1. The sample login responses carry a state of 1.
     */
    public static int businessState = -1;
    public static int technicianState = -1;//技师的状态为-1
    public static Bitmap myBitmapAvatar;
    /**
     * Both server times stay null until assigned, unlike the empty-string ids above.
     */
    public static String serverBeginTime;
    public static String serverEndTime;
    public static final String userWeborPro = "PRO" ;



    //待支付
    public static final int STATUS_WEIZHIFU = 0;
    //待接单
    public static final int STATUS_DAIJIEDAN = 1;
    //已接单
    public static final int STATUS_YIJIEDAN = 2;
    //已出发
    public static final int STATUS_YICHUFA = 3;
    //已到达
    public static final int STATUS_YIDAODA = 4;
    //待评价
    public static final int STATUS_DAIPINGJIA = 5;
    //已完成
    public static final int STATUS_YIWANCHENG = 6;
    //退款中
    public static final int STATUS_TUIKUANZHONG = 7;
    //已退款
    public static final int STATUS_YITUIKUAN = 8;
    //已取消
    public static final int STATUS_YIQUXIAO = 9;
}
