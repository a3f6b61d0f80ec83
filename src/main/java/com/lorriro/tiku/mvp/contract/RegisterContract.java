/*
 * Registers an account in two steps: getCodeObservable requests a verification code for a phone
 * number, then getRegisterObservable sends the phone, password and that code and emits a LoginBean
 * response.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 注册
 */
public interface RegisterContract {

    interface RegisterModel extends IModel {
        /**
         * Argument order is phone, password, code, unlike changePassword's phone, code,
         * password; swapping them still compiles.
         */
        Observable<HttpRes<LoginBean>> getRegisterObservable(String phone, String password, String code);

        /**
         * The view's showCodeSent takes no arguments, so no part of the VerifyCodeBean reaches it
         * through this contract.
         */
        Observable<HttpRes<VerifyCodeBean>> getCodeObservable(String phone);
    }

    interface RegisterView extends LoadingView {
        void showRegisterSuccess();

        void showCodeSent();
    }
}
