/*
 * Base presenter that holds the attached view and a model, and on detach lets the model clean up
 * before dropping both.
 */
package com.lorriro.tiku.mvp.presenter.base;

import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

public abstract class BasePresenter<M extends IModel, V extends LoadingView> implements Presenter<V> {
    protected V view;
    protected M model;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The null check lets detachView run twice, or before any model is set, without failing.
        if (model != null) {
            model.onDestroy();
            model = null;
        }
        view = null;
    }
}
