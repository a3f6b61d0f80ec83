/*
 * Contract for binding a presenter to a view and releasing it.
 */
package com.lorriro.tiku.mvp.presenter.base;

public interface Presenter<T> {

    void attachView(T view);

    void detachView();
}
