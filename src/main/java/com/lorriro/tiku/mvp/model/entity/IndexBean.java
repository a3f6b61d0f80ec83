/*
 * Parses a status plus a list of entries, each a key and value with an image, its size and two
 * counts, all read as strings from JSON by Gson.
 */
package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IndexBean {

    public String status;
    public List<DataEntity> data;

    public static List<IndexBean> arrayIndexBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<IndexBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static class DataEntity {
        public String key;
        public String value;
        public String image;
        /**
         * Height and width stay as text here, so any numeric check happens wherever a caller
         * parses them, not during JSON parsing.
         */
        public String height;
        public String width;
        public String user_count;
        public String issue_count;

        public static List<DataEntity> arrayDataEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }
}
