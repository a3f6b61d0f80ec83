/*
 * Sends profile edits and reports back only whether they succeeded, since the response carries an
 * EmptyBean.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 编辑个人信息
 */
public interface EditProfileContract {

    interface EditProfileModel extends IModel {
        /**
         * All four fields are strings passed by position, and header_file_id is an id, not image
         * data.
         */
        Observable<HttpRes<EmptyBean>> getEditProfileObservable(String sex, String Name, String header_file_id, String city);
    }

    interface EditProfileView extends LoadingView {
        void showEditProfileSuccess();
    }
}
