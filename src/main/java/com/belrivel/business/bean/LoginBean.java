/*
 * Maps a technician login response: a code, a message, and the technician id and state as ints.
 */
package com.belrivel.business.bean;

public class LoginBean {

    /**
     * code : 1
     * message : 登录成功
     * data : {"technician_id":19,"technician_state":1}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        /**
         * technician_id : 19
         * technician_state : 1
         */

        public int technician_id;
        public int technician_state;
    }
}
