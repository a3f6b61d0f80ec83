/*
 * Common supertype letting presenters hold any screen model and release it.
 */
package com.lorriro.tiku.mvp.model.base;

/**
 * A model; its presenter calls onDestroy when the view detaches.
 */
public interface IModel {

    void onDestroy();
}
