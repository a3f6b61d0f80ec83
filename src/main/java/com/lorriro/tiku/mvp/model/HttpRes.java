/*
 * Generic response envelope every model returns; T is the endpoint's bean, and the getters only
 * read the public fields, which keep the server's snake_case names.
 */
package com.lorriro.tiku.mvp.model;

/**
 * The server's answer: a return code (0 for success), its description and the data.
 */
public class HttpRes<T> {
    public int return_code;
    public String return_desc;
    public T return_data;

    public int getReturnCode() {
        return return_code;
    }

    public String getReturnDesc() {
        return return_desc;
    }

    public T getReturnData() {
        return return_data;
    }
}
