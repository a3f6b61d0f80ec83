/*
 * Loads personal information with a request that takes no arguments. The model emits a
 * PersonalInfoBean response, and the view displays the bean it carries.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.PersonalInfoBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 个人信息
 */
public interface PersonalInfoContract {

    interface PersonalInfoModel extends IModel {
        Observable<HttpRes<PersonalInfoBean>> getPersonalInfoObservable();
    }

    interface PersonalInfoView extends LoadingView {
        void showPersonalInfo(PersonalInfoBean personalInfoBean);
    }
}
