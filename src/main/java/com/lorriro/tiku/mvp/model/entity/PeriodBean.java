/*
 * Holds one exam's issue list: a header with the exam id and title, and data entries that each
 * give an issue id, sort value, update time, count and status. Gson fills it from JSON by field
 * name, and each type carries a parser that reads a JSON array of that type.
 */
package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PeriodBean {
    public List<DataEntity> data;
    public HeaderEntity header;

    public static List<PeriodBean> arrayPeriodBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PeriodBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static class DataEntity {
        /**
         * Every value, including sort and count, is kept as the string the JSON delivers.
         */
        public String issue_id;
        public String sort;
        public String up_datetime;
        public String count;
        public String status;

        public static List<DataEntity> arrayDataEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }

    public static class HeaderEntity {
        public String exam_id;
        public String title;

        public static List<HeaderEntity> arrayHeaderEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<HeaderEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }
}
