/*
 * Maps a business login response: a code, a message, and the business id and state as ints.
 */
package com.belrivel.business.bean;

public class BLoginBean {

    /**
     * code : 1
     * message : 登录成功
     * data : {"business_id":1,"business_state":1}
     */

    public int code;
    public String message;
    public  DataEntity data;

    public static class DataEntity {
        /**
         * business_id : 1
         * business_state : 1
         */

        public int business_id;
        public int business_state;
    }
}
