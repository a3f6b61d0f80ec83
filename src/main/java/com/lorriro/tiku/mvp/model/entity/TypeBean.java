/*
 * A named option with an integer selection marker, with no parsing or behaviour of its own.
 */
package com.lorriro.tiku.mvp.model.entity;

public class TypeBean {
    public String name;
    public int is_selected;
}
