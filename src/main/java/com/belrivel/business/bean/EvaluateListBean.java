/*
 * Maps one page of evaluations: paging counters, separate counts of middle, good and bad
 * evaluations, and the entries that SubApprAdapter shows as rows. For each entry, the adapter
 * reads star, create_time, content and username.
 */
package com.belrivel.business.bean;

import java.util.List;

public class EvaluateListBean {


    /**
     * code : 1
     * message : 获取评价列表成功
     * data : {"total":4,"per_page":15,"current_page":1,"last_page":1,"center_evaluete_count":5,"goods_evaluete_count":10,"bad_evaluete_count":1,"data":[{"id":6,"user_id":1,"content":"很好","star":5,"create_time":1523355182,"username":""},{"id":5,"user_id":1,"content":"不错","star":3,"create_time":1450405664,"username":""},{"id":4,"user_id":1,"content":"服务的不错。","star":4,"create_time":1450405623,"username":""},{"id":3,"user_id":1,"content":"都不错，非常好的技师和服务。","star":5,"create_time":1450405564,"username":""}]}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        /**
         * total : 4
         * per_page : 15
         * current_page : 1
         * last_page : 1
         * center_evaluete_count : 5
         * goods_evaluete_count : 10
         * bad_evaluete_count : 1
         * data : [{"id":6,"user_id":1,"content":"很好","star":5,"create_time":1523355182,"username":""},{"id":5,"user_id":1,"content":"不错","star":3,"create_time":1450405664,"username":""},{"id":4,"user_id":1,"content":"服务的不错。","star":4,"create_time":1450405623,"username":""},{"id":3,"user_id":1,"content":"都不错，非常好的技师和服务。","star":5,"create_time":1450405564,"username":""}]
         */

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * These counts are separate totals. In the sample they are 5, 10 and 1 while total is 4,
         * so they are not counts of this page.
         */
        public int center_evaluete_count;
        public int goods_evaluete_count;
        public int bad_evaluete_count;
        /**
         * In the sample, four entries with per_page 15 give last_page 1.
         */
        public List<DataEntit> data;

        public static class DataEntit {
            /**
             * id : 6
             * user_id : 1
             * content : 很好
             * star : 5
             * create_time : 1523355182
             * username :
             */

            public int id;
            public int user_id;
            public String content;
            /**
             * Passed to StarBar.setStarMark by SubApprAdapter; sample values range from 3 to 5.
             */
            public int star;
            /**
             * Kept as a String and set on the row as is by SubApprAdapter.
             */
            public String create_time;
            public String username;
        }
    }
}
