/*
 * A registration code with an int expiry, read by Gson from a JSON array of objects; an expiry
 * beyond the int range makes Gson throw rather than truncate the value.
 */
package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VerifyCodeBean {

    public String registCode;
    public int expireTime;

    public static List<VerifyCodeBean> arrayVerifyCodeBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<VerifyCodeBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
