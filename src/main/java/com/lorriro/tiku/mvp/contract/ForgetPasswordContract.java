package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.model.entity.VerifyCodeBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 忘记密码
 */
public interface ForgetPasswordContract {

    interface ForgetPasswordModel extends IModel {
        /**
         * Reset returns an EmptyBean, unlike ChangePasswordContract, which returns a LoginBean.
         */
        Observable<HttpRes<EmptyBean>> changePassword(String telphone, String code, String password);

        /**
         * Argument is named telphone here but phone in the other contracts.
         */
        Observable<HttpRes<VerifyCodeBean>> getVerifyCode(String telphone);
    }

    interface ForgetPasswordView extends LoadingView {
        void showPasswordReset();

        void showCodeSent();
    }
}
