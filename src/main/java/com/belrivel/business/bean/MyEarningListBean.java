/*
 * Maps an earnings overview in three levels. data holds two amount strings and an earnings_data
 * page, and that page's own data holds the order entries. All money values are decimal strings and
 * are not parsed here.
 */
package com.belrivel.business.bean;

import java.util.List;

public class MyEarningListBean {


    /**
     * code : 1
     * data : {"accounting_center":"0.04","yong":"36.21","earnings_data":{"total":1,"per_page":15,"current_page":1,"last_page":1,"data":[{"id":180,"order_number":"TECH181804235414","title":"点击测试预约订单","order_money":"0.01","get_money":"0.01"}]}}
     * message : 获取成功
     */

    public int code;
    public DataEntity data;
    public String message;

    public static class DataEntity {
        /**
         * accounting_center : 0.04
         * yong : 36.21
         * earnings_data : {"total":1,"per_page":15,"current_page":1,"last_page":1,"data":[{"id":180,"order_number":"TECH181804235414","title":"点击测试预约订单","order_money":"0.01","get_money":"0.01"}]}
         */

        public String accounting_center;
        public String yong;
        public EarningsDataEntity earnings_data;

        /**
         * Paging block with the same counters as the other list beans, nested one level deeper
         * under earnings_data.
         */
        public static class EarningsDataEntity {
            /**
             * total : 1
             * per_page : 15
             * current_page : 1
             * last_page : 1
             * data : [{"id":180,"order_number":"TECH181804235414","title":"点击测试预约订单","order_money":"0.01","get_money":"0.01"}]
             */

            public int total;
            public int per_page;
            public int current_page;
            public int last_page;
            /**
             * In the sample, one entry fits in one page of 15, so last_page is 1.
             */
            public List<DataEnt> data;

            public static class DataEnt {
                /**
                 * id : 180
                 * order_number : TECH181804235414
                 * title : 点击测试预约订单
                 * order_money : 0.01
                 * get_money : 0.01
                 */

                public int id;
                public String order_number;
                public String title;
                public String order_money;
                public String get_money;
            }
        }
    }
}
