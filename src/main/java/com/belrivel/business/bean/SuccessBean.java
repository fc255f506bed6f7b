package com.belrivel.business.bean;

/**
 * Plain result of an action request.
 */
public class SuccessBean {

    /**
     * code : 200
     * message : 成功
     */

    public int code;
    public String message;
}
