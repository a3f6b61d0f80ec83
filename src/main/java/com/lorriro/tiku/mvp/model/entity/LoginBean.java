/*
 * Login result holding an account id and a student id; the static parser reads a JSON array of
 * such objects with Gson, matching keys to the field names exactly.
 */
package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginBean {

    public String accountId;
    public String studentId;

    public static List<LoginBean> arrayLoginBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<LoginBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
