package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuestionCollectionBean {

    public List<DataEntity> data;

    public static List<QuestionCollectionBean> arrayQuestionCollectionBeanFromData(String str) {

        // The top-level input must be a JSON array whose objects each carry a data array; each
        // call builds new instances.
        Type listType = new TypeToken<ArrayList<QuestionCollectionBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static class DataEntity {
        public String exam_id;
        public String title;
        public String banner;
        public String user_count;
        public String issue_count;

        public static List<DataEntity> arrayDataEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }
}
