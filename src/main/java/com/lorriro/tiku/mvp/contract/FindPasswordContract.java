/*
 * Pairs the forgotten-password model and view: the model issues the SMS-code request and the
 * password change as RxJava Observables of HttpRes, and the view receives the loading state and
 * the two success callbacks.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.LoginBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 忘记密码
 */
public interface FindPasswordContract {

    interface FindPasswordModel extends IModel {
        /**
         * Returns a LoginBean, while ModifyPasswordContract's changePassword returns only an
         * EmptyBean.
         */
        Observable<HttpRes<LoginBean>> changePassword(String phone, String code, String password);

        /**
         * Needs only the mobile number; the SMS code it triggers is what changePassword later
         * takes as its code argument.
         */
        Observable<HttpRes<VerifyCodeBean>> getVerifyCode(String phone);
    }

    interface FindPasswordView extends LoadingView {

        /**
         * showLoading and hideLoading are redeclared from LoadingView with unchanged signatures.
         */
        @Override
        void showLoading();

        @Override
        void hideLoading();

        void showPasswordChanged();

        void showCodeSent();
    }
}
