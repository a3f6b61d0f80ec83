/*
 * Pairs the modify-password model and view, mirroring FindPasswordContract but relying on
 * LoadingView's own loading methods and naming its success callback showPasswordReset.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 修改密码
 */
public interface ModifyPasswordContract {

    interface ModifyPasswordModel extends IModel {
        /**
         * Returns an EmptyBean, unlike FindPasswordContract, which returns a LoginBean.
         */
        Observable<HttpRes<EmptyBean>> changePassword(String phone, String code, String password);

        /**
         * Same request shape as FindPasswordContract's getVerifyCode; the SMS code it triggers
         * feeds changePassword's code argument.
         */
        Observable<HttpRes<VerifyCodeBean>> getVerifyCode(String phone);
    }

    interface ModifyPasswordView extends LoadingView {
        void showPasswordReset();

        void showCodeSent();
    }
}
