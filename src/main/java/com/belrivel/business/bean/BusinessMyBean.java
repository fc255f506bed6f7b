/*
 * Maps the profile response: id, image path, name, parent title and team count. head_img and
 * truename may be empty strings, as in the sample.
 */
package com.belrivel.business.bean;

public class BusinessMyBean {


    /**
     * code : 1
     * message : 获取成功
     * data : {"id":1,"head_img":"","truename":"主号","parent_agent_title":"系统","team_count":10}
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        /**
         * id : 1
         * head_img :
         * truename :
         * parent_agent_title : 系统
         * team_count : 2
         */

        public int id;
        public String head_img;
        public String truename;
        public String parent_agent_title;
        public int team_count;
    }
}
