/*
 * Maps one page of messages: paging counters and entries, each with an id, title, short date text
 * and optional url. Only the entry class is Parcelable, so single entries can pass through a
 * Parcel while the page wrapper cannot. The entry's writeToParcel and Parcel constructor agree on
 * the order id, title, create_time, url.
 */
package com.belrivel.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InfoListBean {

    /**
     * code : 1
     * message : 获取成功
     * data : {"total":11,"per_page":15,"current_page":1,"last_page":1,"data":[{"id":13,"title":"您有一个待抢订单","create_time":"4-10","url":""},{"id":12,"title":"您有一个已接单订单","create_time":"4-10","url":""},{"id":11,"title":"您有一个待抢订单","create_time":"4-9","url":""},{"id":10,"title":"您有一个待抢订单","create_time":"4-9","url":""},{"id":9,"title":"您有一个待抢订单","create_time":"4-9","url":""},{"id":8,"title":"系统消息","create_time":"4-7","url":"www.baidu.com"},{"id":7,"title":"系统消息","create_time":"4-6","url":""},{"id":6,"title":"您有一个待接单订单","create_time":"4-5","url":""},{"id":5,"title":"您的工单：INFO113 创建成功","create_time":"4-3","url":""},{"id":4,"title":"系统消息","create_time":"3-28","url":""},{"id":3,"title":"您的工单：INFO002 创建成功","create_time":"3-27","url":""}]}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        /**
         * total : 11
         * per_page : 15
         * current_page : 1
         * last_page : 1
         * data : [{"id":13,"title":"您有一个待抢订单","create_time":"4-10","url":""},{"id":12,"title":"您有一个已接单订单","create_time":"4-10","url":""},{"id":11,"title":"您有一个待抢订单","create_time":"4-9","url":""},{"id":10,"title":"您有一个待抢订单","create_time":"4-9","url":""},{"id":9,"title":"您有一个待抢订单","create_time":"4-9","url":""},{"id":8,"title":"系统消息","create_time":"4-7","url":"www.baidu.com"},{"id":7,"title":"系统消息","create_time":"4-6","url":""},{"id":6,"title":"您有一个待接单订单","create_time":"4-5","url":""},{"id":5,"title":"您的工单：INFO113 创建成功","create_time":"4-3","url":""},{"id":4,"title":"系统消息","create_time":"3-28","url":""},{"id":3,"title":"您的工单：INFO002 创建成功","create_time":"3-27","url":""}]
         */

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * The sample has 11 entries with per_page 15, so there is one page and last_page is 1.
         */
        public List<DataEntit> data;

        public static class DataEntit implements Parcelable {


            /**
             * id : 11
             * title : 您有一个待抢订单
             * create_time : 4-9
             * url :
             */

            public int id;
            public String title;
            /**
             * Sample values are month-day text such as "4-10", not timestamps.
             */
            public String create_time;
            /**
             * Empty in most sample entries, so an empty value is an ordinary case.
             */
            public String url;

            @Override
            public int describeContents() {
                // 0 means no special contents such as file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Values are stored by position, so this order must match the Parcel constructor
                // field for field.
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.create_time);
                dest.writeString(this.url);
            }

            /**
             * Must be declared explicitly, because the Parcel constructor removes the implicit
             * no-argument one.
             */
            public DataEntit() {
            }

            /**
             * Reads id, then title, create_time and url, mirroring writeToParcel.
             */
            protected DataEntit(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.create_time = in.readString();
                this.url = in.readString();
            }

            /**
             * Found by name when an entry is read back from a Parcel. newArray supplies arrays of
             * this type.
             */
            public static final Creator<DataEntit> CREATOR = new Creator<DataEntit>() {
                @Override
                public DataEntit createFromParcel(Parcel source) {
                    return new DataEntit(source);
                }

                @Override
                public DataEntit[] newArray(int size) {
                    return new DataEntit[size];
                }
            };
        }
    }


}
