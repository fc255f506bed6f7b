/*
 * Maps one page of technician goods in three list levels that follow the JSON: data, then
 * goods_arr, then goods_attr_arr. Each entry has an id, a title and goods items. Each item has a
 * price, minutes, a picture path and its own attribute entries with minutes and price. Any list
 * may be empty, as the first sample entry's goods_arr is.
 */
package com.belrivel.business.bean;

import java.util.List;

//技师端商品列表bean
public class TechnicianGoods {

    /**
     * code : 1
     * message : 获取数据成功成功
     * data : {"total":2,"per_page":15,"current_page":"1","last_page":1,"data":[{"id":1,"title":"外騈換氧4口悬挂4*70cm（2HPX2台）全新（46540）","goods_arr":[]},{"id":2,"title":"普通防尘网清洗（含产生的拆卸费用）68cm~2","goods_arr":[{"id":18,"technician_goods_attr_id":1,"title":"0°","intro":"hellow world!","picurl":"Public/goods/goods_cc9465e0f24f80e89f504280d0744d79.jpg","bind_price":"9191","bind_attr_minute":2180,"attr_minute":2180,"goods_attr_arr":[]}]}]}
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
         * data : [{"id":1,"title":"外騈換氧4口悬挂4*70cm（2HPX2台）全新（46540）","goods_arr":[]},{"id":2,"title":"普通防尘网清洗（含产生的拆卸费用）68cm~2","goods_arr":[{"id":18,"technician_goods_attr_id":1,"title":"0°","intro":"hellow world!","picurl":"Public/goods/goods_cc9465e0f24f80e89f504280d0744d79.jpg","bind_price":"9191","bind_attr_minute":2180,"attr_minute":2180,"goods_attr_arr":[]}]}]
         */

        public int total;
        public int per_page;
        /**
         * A String here because this response sends it quoted ("1"), unlike the int in the other
         * page beans.
         */
        public String current_page;
        public int last_page;
        public List<DataEntit> data;

        public static class DataEntit {
            /**
             * id : 1
             * title : 外騈換氧4口悬挂4*70cm（2HPX2台）全新（46540）
             * goods_arr : []
             */

            public int id;
            public String title;
            /**
             * Empty in the first sample entry and holding one item in the second.
             */
            public List<GoodsArrEntity> goods_arr;

            public static class GoodsArrEntity {
                /**
                 * id : 18
                 * technician_goods_attr_id : 1
                 * title : 0°
                 * intro : hellow world!
                 * picurl : Public/goods/goods_cc9465e0f24f80e89f504280d0744d79.jpg
                 * bind_price : 9191
                 * bind_attr_minute : 2180
                 * attr_minute : 2180
                 * goods_attr_arr : []
                 */

                public int id;
                public int technician_goods_attr_id;
                public String title;
                public String intro;
                /**
                 * The sample holds a relative path beginning with "Public/goods/", with no scheme
                 * or host.
                 */
                public String picurl;
                public double bind_price;
                /**
                 * An int minute count, 2180 in the sample.
                 */
                public int bind_attr_minute;
                public List<GoodsAttrArrEntity> goods_attr_arr;

                @Override
                public String toString() {
                    // Prints the scalar fields and then goods_attr_arr through List.toString.
                    // GoodsAttrArrEntity has no toString of its own, so each of its entries prints
                    // as its class name and hash.
                    return "GoodsArrEntity{" +
                            "bind_attr_minute=" + bind_attr_minute +
                            ", bind_price=" + bind_price +
                            ", id=" + id +
                            ", intro='" + intro + '\'' +
                            ", picurl='" + picurl + '\'' +
                            ", technician_goods_attr_id=" + technician_goods_attr_id +
                            ", title='" + title + '\'' +
                            ", goods_attr_arr=" + goods_attr_arr +
                            '}';
                }

                /**
                 * Attribute entry of a goods item: id, title, parent goods_id, minutes and price.
                 */
                public static class GoodsAttrArrEntity {
                    public int id;
                    public String title;
                    public int goods_id;
                    public int attr_minute;
                    public double price;
                }
            }
        }
    }
}
