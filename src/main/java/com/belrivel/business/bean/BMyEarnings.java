/*
 * Maps an earnings response whose two amounts arrive as decimal strings such as "0.00" and stay
 * String, with no number parsing here.
 */
package com.belrivel.business.bean;

public class BMyEarnings {


    /**
     * code : 1
     * data : {"yong":"0.00","can_withdraw_yong":"0.00"}
     * message : 获取成功
     */

    public int code;
    public DataEntity data;
    public String message;

    public static class DataEntity {
        /**
         * yong : 0.00
         * can_withdraw_yong : 0.00
         */

        public String yong;
        public String can_withdraw_yong;
    }
}
