package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SubmitBean {
    /**
     * Kept as a string, so any id the server sends passes through unchanged.
     */
    public String user_exam_id;

    public static List<SubmitBean> arraySubmitBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<SubmitBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
