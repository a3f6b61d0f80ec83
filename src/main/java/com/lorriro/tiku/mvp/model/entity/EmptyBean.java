package com.lorriro.tiku.mvp.model.entity;

/**
 * The data of an answer that carries none.
 */
public class EmptyBean {
}
