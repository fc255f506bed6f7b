package com.belrivel.business.bean;

/**
 * Push payload. Every value, including numeric ids such as 48, is held as a String.
 */
public class JiGuangBean {

    /**
     * goods_order_id : 48
     * order_number : P1712300026
     * type : toDaiFuKuan
     * message_id : 63
     */

    public String goods_order_id;
    public String order_number;
    public String type;
    public String message_id;
}
