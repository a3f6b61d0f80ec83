/*
 * Holds a list of entries read from JSON by Gson, where each entry ties a user exam record to its
 * exam, category, subject and issue, with every value kept as a string.
 */
package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FaultsBean {

    public List<DataEntity> data;

    public static List<FaultsBean> arrayFaultsBeanFromData(String str) {

        // The input must be a JSON array of objects that each carry a data array; a single
        // top-level object instead of an array makes Gson throw.
        Type listType = new TypeToken<ArrayList<FaultsBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static class DataEntity {
        public String user_exam_id;
        public String sort;
        public String exam_id;
        public String category_id;
        public String category;
        public String exam_title;
        public String subject_id;
        public String create_time;
        public String issue_id;
        public String issue_sort;

        public static List<DataEntity> arrayDataEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }
}
