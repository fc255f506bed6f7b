/*
 * Maps one page of earnings history: paging counters, then order entries with a number, title,
 * order and earned amounts as decimal strings, a name and a time value. The outer data holds the
 * page, and the page's own data holds the entries, so the key data appears at two levels.
 */
package com.belrivel.business.bean;

import java.util.List;

public class EaringsHistory {

    /**
     * code : 1
     * message : 获取成功
     * data : {"total":1,"per_page":15,"current_page":1,"last_page":1,"data":[{"id":6,"order_number":"根号174218764140906227875","title":"创建和更新订单时旧代码中有一处订单状态的写入json数据时的bug，调用创建购物订单后的事件操作时本应该传递创建订单函数最后的订单状态的json数据而写成了订单基本信息的json数据了。","order_money":"0.01","get_money":"0.00","truename":"","jiedan_time":1492111313}]}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        /**
         * total : 1
         * per_page : 15
         * current_page : 1
         * last_page : 1
         * data : [{"id":6,"order_number":"根号174218764140906227875","title":"创建和更新订单时旧代码中有一处订单状态的写入json数据时的bug，调用创建购物订单后的事件操作时本应该传递创建订单函数最后的订单状态的json数据而写成了订单基本信息的json数据了。","order_money":"0.01","get_money":"0.00","truename":"","jiedan_time":1492111313}]
         */

        public int total;
        /**
         * In the sample, total 1 fits in one page of 15, so last_page is 1.
         */
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataEnt> data;

        public static class DataEnt {
            /**
             * id : 6
             * order_number : 根号174218764140906227875
             * title : 创建和更新订单时旧代码中有一处订单状态的写入json数据时的bug，调用创建购物订单后的事件操作时本应该传递创建订单函数最后的订单状态的json数据而写成了订单基本信息的json数据了。
             * order_money : 0.01
             * get_money : 0.00
             * truename :
             * jiedan_time : 1492111313
             */

            public int id;
            public String order_number;
            public String title;
            /**
             * Both money fields stay strings such as "0.01", so no rounding happens in this class.
             */
            public String order_money;
            public String get_money;
            public String truename;
            public String jiedan_time;
            /**
             * This key does not appear in the sample payload above.
             */
            public int technician_id;
        }
    }
}
