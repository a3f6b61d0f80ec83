/*
 * A ticket with an expiry time, read by Gson; expireTime is a long, so a JSON number beyond the
 * int range still fits, but a non-numeric value makes parsing fail.
 */
package com.lorriro.tiku.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TokenBean {

    public String ticket;
    public long expireTime;

    public static List<TokenBean> arrayTokenBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<TokenBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
