/*
 * Maps the detail of one order. Money amounts, counts, minute totals and clock times all stay
 * String. Only server_type, status, id and technician_id are ints. Values are kept exactly as
 * received, so any arithmetic or formatting is left to the caller.
 */
package com.belrivel.business.bean;

public class OrderDetailBean {

    /**
     * code : 1
     * data : {"address":"测试测试测试","bind_attr_minute":"1680","chufa_time":"23:11","truename":"测试联系人","content":"测试","create_time":"22:34","daoda_time":"23:53","discount":"0.00","freight":"100.00","goods_money":"0.01","goods_num":"1","goods_title":"空调机组电清洗喷涂50SQM（2P立式以下）","hotline":"","jiedan_time":"22:49","money":"100.02","server_time":"04-17 15:00","technician_type_title":"空调清洗","total_amount":"100.03","trigger_address":"","over_time":"测试","mobile":"","order_number":"P1804173121","title":"空调机组电清洗喷涂50SQM（2P立式以下）","server_type":0,"status":2,"username":"","id":171,"technician_mobile":"","technician_id":5}
     * message : 获取详情成功
     */

    public int code;
    public DataEntity data;
    public String message;

    public static class DataEntity {
        /**
         * address : 测试测试测试
         * bind_attr_minute : 1680
         * chufa_time : 23:11
         * truename : 测试联系人
         * content : 测试
         * create_time : 22:34
         * daoda_time : 23:53
         * discount : 0.00
         * freight : 100.00
         * goods_money : 0.01
         * goods_num : 1
         * goods_title : 空调机组电清洗喷涂50SQM（2P立式以下）
         * hotline :
         * jiedan_time : 22:49
         * money : 100.02
         * server_time : 04-17 15:00
         * technician_type_title : 空调清洗
         * total_amount : 100.03
         * trigger_address :
         * over_time : 测试
         * mobile :
         * order_number : P1804173121
         * server_type : 0
         * status : 2
         * username :
         * id : 171
         * technician_mobile :
         * technician_id : 5
         */

        public String address;
        /**
         * A minute total kept as text, "1680" in the sample.
         */
        public String bind_attr_minute;
        /**
         * The time fields are short text such as "23:11". server_time has the form "04-17 15:00".
         * None of them carries a year.
         */
        public String chufa_time;
        public String content;
        public String create_time;
        public String daoda_time;
        /**
         * discount, freight and the other amounts are decimal strings such as "0.00" and "100.00".
         */
        public String discount;
        public String freight;
        public String goods_money;
        public String goods_num;
        public String goods_title;
        public String hotline;
        public String jiedan_time;
        public String money;
        public String server_time;
        public String technician_type_title;
        public String total_amount;
        public String trigger_address;
        public String over_time;
        public String mobile;
        public String order_number;
        public String truename;
        public int server_type;
        /**
         * Integer status code. The sample value 2 equals Contacts.STATUS_YIJIEDAN.
         */
        public int status;
        public String username;
        public int id;
        public String technician_mobile;
        public int technician_id;
    }
}
