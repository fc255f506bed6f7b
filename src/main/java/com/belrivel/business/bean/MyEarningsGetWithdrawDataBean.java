package com.belrivel.business.bean;

public class MyEarningsGetWithdrawDataBean {


    /**
     * code : 1
     * data : {"is_can_withdraw":0,"yong":"314.52","web_withdraw_description":"<p>提现说明 1.最低提现金额：100元 2.本平台最迟于本月5号至10号之内处理完成次月1号至15号之间的提现申请 3.微信的最低提现金额为1元 4.本平台不收取任何的手续费用，只收取微信的0.1%手续费用\u201d<br/><\p>"}
     * message : 获取成功
     */

    public int code;
    public DataEntity data;
    public String message;

    /**
     * is_can_withdraw is an int flag, 0 in the sample. web_withdraw_description carries HTML
     * markup, so it must be rendered, not shown as plain text.
     */
    public static class DataEntity {
        /**
         * is_can_withdraw : 0
         * yong : 314.52
         * web_withdraw_description : <p>提现说明 1.最低提现金额：100元 2.本平台最迟于本月5号至10号之内处理完成次月1号至15号之间的提现申请 3.微信的最低提现金额为1元 4.本平台不收取任何的手续费用，只收取微信的0.1%手续费用”<br/><\p>
         */

        public int is_can_withdraw;
        public String yong;
        public String web_withdraw_description;
    }
}
