/*
 * Maps one page of orders: paging counters and order entries. Each entry has a number, title,
 * money, type title, technician id, integer status, name, goods count, freight and creation time.
 * Amounts and counts stay strings and status stays an int, so display and comparison are left to
 * callers.
 */
package com.belrivel.business.bean;

import java.util.List;

public class OrderListBean {

    /**
     * code : 1
     * message : 获取成功
     * data : {"total":9,"per_page":15,"current_page":1,"last_page":1,"data":[{"id":174,"order_number":"L1804011125","title":"故障维修","money":"0.03","technician_type_title":"空调验机 ","technician_id":1,"status":5,"truename":"","goods_num":"1","freight":"0.00","create_time":"11:25"},{"id":173,"order_number":"L1804011109","title":"故障维修","money":"0.03","technician_type_title":"空调验机 ","technician_id":1,"status":3,"truename":"","goods_num":"1","freight":"0.00","create_time":"11:09"},{"id":170,"order_number":"P1803314635","title":"顶部换气格栅（风口）暗装3600（18100）cm~3（尺寸为670mmX670mm）","money":"0.01","technician_type_title":"空调清洗","technician_id":0,"status":0,"truename":"未接单","goods_num":"1","freight":"100.00","create_time":"17:04"},{"id":169,"order_number":"P1803313710","title":"分体式空调清洗 AMB11101SJC内机 500m³","money":"0.01","technician_type_title":"空调清洗","technician_id":0,"status":0,"truename":"未接单","goods_num":"1","freight":"100.00","create_time":"13:10"},{"id":168,"order_number":"P1803312435","title":"点击测试预约订单","money":"0.01","technician_type_title":"空调","technician_id":1,"status":5,"truename":"","goods_num":"1","freight":"0.00","create_time":"12:37"},{"id":167,"order_number":"L1803312402","title":"故障维修","money":"0.02","technician_type_title":"新建字典目录 ","technician_id":0,"status":0,"truename":"未接单","goods_num":"1","freight":"0.00","create_time":"12:05"},{"id":166,"order_number":"L1803310912","title":"故障维修","money":"0.01","technician_type_title":"空调验机 ","technician_id":0,"status":0,"truename":"未接单","goods_num":"1","freight":"0.00","create_time":"09:14"},{"id":165,"order_number":"L1803202730","title":"故障维修","money":"0.02","technician_type_title":"空调验机 ","technician_id":1,"status":5,"truename":"","goods_num":"1","freight":"0.00","create_time":"20:50"},{"id":164,"order_number":"L1803191743","title":"故障维修","money":"0.01","technician_type_title":"共享单车故障保险 ","technician_id":0,"status":8,"truename":"未接单","goods_num":"1","freight":"100.00","create_time":"19:19"}]}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        /**
         * total : 9
         * per_page : 15
         * current_page : 1
         * last_page : 1
         * data : [{"id":174,"order_number":"L1804011125","title":"故障维修","money":"0.03","technician_type_title":"空调验机 ","technician_id":1,"status":5,"truename":"","goods_num":"1","freight":"0.00","create_time":"11:25"},{"id":173,"order_number":"L1804011109","title":"故障维修","money":"0.03","technician_type_title":"空调验机 ","technician_id":1,"status":3,"truename":"","goods_num":"1","freight":"0.00","create_time":"11:09"},{"id":170,"order_number":"P1803314635","title":"顶部换气格栅（风口）暗装3600（18100）cm~3（尺寸为670mmX670mm）","money":"0.01","technician_type_title":"空调清洗","technician_id":0,"status":0,"truename":"未接单","goods_num":"1","freight":"100.00","create_time":"17:04"},{"id":169,"order_number":"P1803313710","title":"分体式空调清洗 AMB11101SJC内机 500m³","money":"0.01","technician_type_title":"空调清洗","technician_id":0,"status":0,"truename":"未接单","goods_num":"1","freight":"100.00","create_time":"13:10"},{"id":168,"order_number":"P1803312435","title":"点击测试预约订单","money":"0.01","technician_type_title":"空调","technician_id":1,"status":5,"truename":"","goods_num":"1","freight":"0.00","create_time":"12:37"},{"id":167,"order_number":"L1803312402","title":"故障维修","money":"0.02","technician_type_title":"新建字典目录 ","technician_id":0,"status":0,"truename":"未接单","goods_num":"1","freight":"0.00","create_time":"12:05"},{"id":166,"order_number":"L1803310912","title":"故障维修","money":"0.01","technician_type_title":"空调验机 ","technician_id":0,"status":0,"truename":"未接单","goods_num":"1","freight":"0.00","create_time":"09:14"},{"id":165,"order_number":"L1803202730","title":"故障维修","money":"0.02","technician_type_title":"空调验机 ","technician_id":1,"status":5,"truename":"","goods_num":"1","freight":"0.00","create_time":"20:50"},{"id":164,"order_number":"L1803191743","title":"故障维修","money":"0.01","technician_type_title":"共享单车故障保险 ","technician_id":0,"status":8,"truename":"未接单","goods_num":"1","freight":"100.00","create_time":"19:19"}]
         */

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * In the sample, nine orders fit in one page of 15, so last_page is 1.
         */
        public List<Order> data;

        public static class Order {
            /**
             * id : 174
             * order_number : L1804011125
             * title : 故障维修
             * money : 0.03
             * technician_type_title : 空调验机
             * technician_id : 1
             * status : 5
             * truename :
             * goods_num : 1
             * freight : 0.00
             * create_time : 11:25
             */

            public int id;
            /**
             * In the sample, numbers start with L or P followed by digits. They are kept as opaque
             * text.
             */
            public String order_number;
            public String title;
            /**
             * money and freight are decimal text, such as "0.03" and "100.00".
             */
            public String money;
            /**
             * Some sample values end with a trailing space, and the value is kept as received.
             */
            public String technician_type_title;
            /**
             * In the sample, entries with technician_id 0 have status 0 or 8, and entries with 1
             * have status 3 or 5.
             */
            public int technician_id;
            /**
             * The sample values 0, 3, 5 and 8 all fall within the 0 to 9 STATUS_ codes in
             * Contacts.
             */
            public int status;
            public String truename;
            /**
             * A count held as text, "1" in the sample.
             */
            public String goods_num;
            public String freight;
            /**
             * Clock text only, such as "11:25", with no date.
             */
            public String create_time;
        }
    }
}
