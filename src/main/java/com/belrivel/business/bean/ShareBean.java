/*
 * Maps a share response: an image path, a url and a description, all strings and all empty in the
 * sample.
 */
package com.belrivel.business.bean;

public class ShareBean {

    /**
     * code : 1
     * data : {"share_img":"","share_url":"","share_description":""}
     * message : 获取成功
     */

    public int code;
    public DataEntity data;
    public String message;

    public static class DataEntity {
        /**
         * share_img :
         * share_url :
         * share_description :
         */

        public String share_img;
        public String share_url;
        public String share_description;
    }
}
