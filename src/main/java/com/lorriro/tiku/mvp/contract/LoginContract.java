/*
 * Logs in with phone number and password. The model emits a response carrying a LoginBean, but the
 * view is told only of success and receives none of that bean's data.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 密码登录
 */
public interface LoginContract {

    interface LoginModel extends IModel {
        Observable<HttpRes<LoginBean>> getLoginObservable(String phone, String password);
    }

    interface LoginView extends LoadingView {
        void showLoginSuccess();
    }
}
