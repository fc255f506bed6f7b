package com.belrivel.business.bean;

/**
 * The sample pairs code 0 and data 0 with an already-registered message. data is an int, not an
 * object.
 */
public class CheckPhoneBean {

    /**
     * code : 0
     * data : 0
     * message : 该手机号已被注册，请重新输入
     */

    public int code;
    public int data;
    public String message;
}
