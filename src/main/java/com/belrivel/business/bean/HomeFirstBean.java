/*
 * Maps the home response and makes its data part Parcelable so it can be written to and rebuilt
 * from a Parcel. writeToParcel and the Parcel constructor handle all thirteen fields in one fixed
 * order that differs from declaration order. Both must change together, or values shift into the
 * wrong fields on read.
 */
package com.belrivel.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeFirstBean {

    /**
     * code : 1
     * message : 获取成功
     * data : {"id":7,"avatar":"","truename":"","intro":"","type":0,"is_real_name":0,"is_real_avatar":0,"hotline": "","index_img_one":"","index_img_two":"","index_img_three":"","server_begin_time":"","server_end_time":""}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity implements Parcelable {


        /**
         * id : 7
         * avatar :
         * truename :
         * intro :
         * type : 0
         * is_real_name : 0
         * is_real_avatar : 0
         * hotline :
         * index_img_one :
         * index_img_two :
         * index_img_three :
         * server_begin_time :
         * server_end_time :
         */

        public int id;
        public String avatar;
        public String truename;
        public String intro;
        public int type;
        public int is_real_name;
        public int is_real_avatar;
        public String hotline;
        public String index_img_one;
        public String index_img_two;
        public String index_img_three;
        public String server_begin_time;
        public String server_end_time;

        /**
         * Writes in this order: id, avatar, truename, is_real_name, is_real_avatar, type, intro,
         * three image strings, two server times, hotline. Values are stored by position without
         * names. Swapping type and is_real_avatar here alone would silently swap their values on
         * read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.avatar);
            dest.writeString(this.truename);
            dest.writeInt(this.is_real_name);
            dest.writeInt(this.is_real_avatar);
            dest.writeInt(this.type);
            dest.writeString(this.intro);
            dest.writeString(this.index_img_one);
            dest.writeString(this.index_img_two);
            dest.writeString(this.index_img_three);
            dest.writeString(this.server_begin_time);
            dest.writeString(this.server_end_time);
            dest.writeString(this.hotline);
        }

        /**
         * Must be declared explicitly, because adding the Parcel constructor removes Java's
         * implicit no-argument constructor.
         */
        public DataEntity() {
        }

        /**
         * Reads in exactly the writeToParcel order. CREATOR is the caller.
         */
        protected DataEntity(Parcel in) {
            this.id = in.readInt();
            this.avatar = in.readString();
            this.truename = in.readString();
            this.is_real_name = in.readInt();
            this.is_real_avatar = in.readInt();
            this.type = in.readInt();
            this.intro = in.readString();
            this.index_img_one = in.readString();
            this.index_img_two = in.readString();
            this.index_img_three = in.readString();
            this.server_begin_time = in.readString();
            this.server_end_time = in.readString();
            this.hotline = in.readString();
        }
        /**
         * Parcel readers locate this static CREATOR field by name to rebuild instances. newArray
         * supplies typed arrays.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        /**
         * 0 means no special contents such as file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
