/*
 * Maps the response to a profile image change, whose data carries only the new header_img value.
 */
package com.belrivel.business.bean;

public class UpdataHeadBean {



    /**
     * code : 1
     * message : 会员信息修改成功
     * data : {"header_img":""}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        /**
         * header_img :
         */

        public String header_img;
    }
}
