package com.belrivel.business.bean;

/**
 * Upload result. url and view_url are separate strings, both empty in the sample.
 */
public class ImageUpLoad {

    /**
     * code : 1
     * message : 上传成功
     * url :
     * view_url :
     */

    public int code;
    public String message;
    public String url;
    public String view_url;
}
