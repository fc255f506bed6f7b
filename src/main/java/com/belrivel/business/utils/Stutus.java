/*
 * Two independent static helpers. setStatus maps an order status code to its Chinese label and
 * writes it into a TextView. callPhone opens the dialer with a tel: uri.
 */
package com.belrivel.business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.belrivel.business.application.Contacts;

/**
 * Order status labels (codes of the STATUS_ constants in Contacts) and dialing a number.
 */
public class Stutus {

    public static void setStatus(TextView tv, int status) {
        String text;
        // The case labels need the Contacts STATUS_ values to be distinct compile-time constants.
        // Any code not listed, such as a new status, sets an empty label, so the view never keeps
        // the previous status text.
        switch (status) {
            case Contacts.STATUS_WEIZHIFU:
                text = "待支付";
                break;
            case Contacts.STATUS_DAIJIEDAN:
                text = "待接单";
                break;
            case Contacts.STATUS_YIJIEDAN:
                text = "已接单";
                break;
            case Contacts.STATUS_YICHUFA:
                text = "已出发";
                break;
            case Contacts.STATUS_YIDAODA:
                text = "已到达";
                break;
            case Contacts.STATUS_DAIPINGJIA:
                text = "待评价";
                break;
            case Contacts.STATUS_YIWANCHENG:
                text = "已完成";
                break;
            case Contacts.STATUS_TUIKUANZHONG:
                text = "退款中";
                break;
            case Contacts.STATUS_YITUIKUAN:
                text = "已退款";
                break;
            case Contacts.STATUS_YIQUXIAO:
                text = "已取消";
                break;
            default:
                text = "";
                break;
        }
        tv.setText(text);
    }

    /**
     * Opens the dialer with the number filled in (the user places the call).
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only prefills the number, so it needs no call permission. The phone string
        // is appended to "tel:" as it is.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
