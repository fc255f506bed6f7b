/*
 * Maps one page of income records: paging counters, then entries with an id, a son_technician_id,
 * a username, order and earned amounts as decimal strings, and a time value.
 */
package com.belrivel.business.bean;

import java.util.List;

public class MyIncomBeanList {

    /**
     * code : 1
     * message : 获取成功
     * data : {"total":2,"per_page":15,"current_page":1,"last_page":1,"data":[{"id":182,"son_technician_id":4,"username":"","order_money":"900.00","xia_time":1524297194,"get_money":"3.60"},{"id":180,"son_technician_id":4,"username":"","order_money":"888.18","xia_time":1524223461,"get_money":"3.55"}]}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        /**
         * total : 2
         * per_page : 15
         * current_page : 1
         * last_page : 1
         * data : [{"id":182,"son_technician_id":4,"username":"","order_money":"900.00","xia_time":1524297194,"get_money":"3.60"},{"id":180,"son_technician_id":4,"username":"","order_money":"888.18","xia_time":1524223461,"get_money":"3.55"}]
         */

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * In the sample, two entries fit in one page of 15, so last_page is 1.
         */
        public List<DataEnt> data;

        public static class DataEnt {
            /**
             * id : 182
             * son_technician_id : 4
             * username :
             * order_money : 900.00
             * xia_time : 1524297194
             * get_money : 3.60
             */

            public int id;
            public int son_technician_id;
            public String username;
            public String order_money;
            /**
             * Kept as a String; no time conversion happens in this class.
             */
            public String xia_time;
            /**
             * Decimal text such as "3.60". No rounding or arithmetic is done here.
             */
            public String get_money;
        }
    }
}
