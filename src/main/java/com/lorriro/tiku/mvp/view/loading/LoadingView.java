/*
 * Only two calls, with no arguments or state, so any screen can implement it.
 */
package com.lorriro.tiku.mvp.view.loading;

/**
 * A view that shows and hides the loading dialog while a request runs.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();
}
