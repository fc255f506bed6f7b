/*
 * Maps one page of withdrawals: paging counters, then entries with an id, a numeric amount, an
 * integer status and a time value.
 */
package com.belrivel.business.bean;

import java.util.List;

public class WithdrawListBean {


    /**
     * code : 1
     * data : {"total":0,"per_page":15,"current_page":1,"last_page":0,"data":[{"id":1,"money":300.52,"status":1,"create_time":1525320611}]}
     * message : 获取成功
     */

    public int code;
    public DataEntity data;
    public String message;

    public static class DataEntity {
        /**
         * total : 0
         * per_page : 15
         * current_page : 1
         * last_page : 0
         * data : [{"id":1,"money":300.52,"status":1,"create_time":1525320611}]
         */

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataEnt> data;

        public static class DataEnt {
            /**
             * id : 1
             * money : 300.52
             * status : 1
             * create_time : 1525320611
             */

            public int id;
            /**
             * A double, unlike the string amounts in the other beans. The sample value is 300.52.
             */
            public double money;
            public int status;
            /**
             * Kept as a String; no time conversion happens here.
             */
            public String create_time;
        }
    }
}
