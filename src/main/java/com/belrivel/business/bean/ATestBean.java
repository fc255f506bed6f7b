/*
 * Maps a response with a code, a message and a list of items. Each item has an id, a count, a
 * title, an untyped answer and two keyed entries, A and B. The nested classes follow the JSON
 * nesting of the sample, with one public field per key.
 */
package com.belrivel.business.bean;

import java.util.List;

public class ATestBean {

    /**
     * code : 1
     * message : 获取成功
     * show : [{"id":1,"num":3,"title":"故障维修78787878","answer":[],"allkey":{"A":{"key":"故障维修11"},"B":{"key":"故障维修22"}}},{"id":2,"num":1,"title":"环保清洗","answer":[],"allkey":{"A":{"key":"51515"},"B":{"key":"51515"}}},{"id":4,"num":3,"title":"测试问题","answer":[],"allkey":{"A":{"key":"A"},"B":{"key":"'B'"}}}]
     */

    public int code;
    public String message;
    /**
     * One ShowEntity per element of the show array; the sample has three.
     */
    public List<ShowEntity> show;

    public static class ShowEntity {
        /**
         * id : 1
         * num : 3
         * title : 故障维修78787878
         * answer : []
         * allkey : {"A":{"key":"故障维修11"},"B":{"key":"故障维修22"}}
         */

        public int id;
        public int num;
        public String title;
        /**
         * Typed as Object, so the contents of the answer array are left for the caller to inspect.
         */
        public Object answer;
        public AllkeyEntity allkey;

        public static class AllkeyEntity {
            /**
             * A : {"key":"故障维修11"}
             * B : {"key":"故障维修22"}
             */

            public AEntity A;
            public BEntity B;

            public static class AEntity {
                /**
                 * key : 故障维修11
                 */

                public String key;
            }

            public static class BEntity {
                /**
                 * key : 故障维修22
                 */

                public String key;
            }
        }
    }
}
