/*
 * Backs a wrong-question detail screen that both reads and deletes: the model emits a fault's
 * details by serial number and a delete response by fault id, and the view shows the details or
 * confirms removal.
 */
package com.lorriro.tiku.mvp.contract;

import com.lorriro.tiku.mvp.model.HttpRes;
import com.lorriro.tiku.mvp.model.base.IModel;
import com.lorriro.tiku.mvp.model.entity.EmptyBean;
import com.lorriro.tiku.mvp.model.entity.FaultDetailBean;
import com.lorriro.tiku.mvp.view.loading.LoadingView;

import io.reactivex.Observable;

/**
 * 错题详情
 */
public interface FaultDetailContract {

    interface FaultDetailModel extends IModel {
        Observable<HttpRes<FaultDetailBean>> getFaultDetailObservable(String serial_number);

        /**
         * Deletion is keyed on fault_id, not on the serial_number used for loading, so a caller
         * doing both needs both ids.
         */
        Observable<HttpRes<EmptyBean>> getDeleteFaultObservable(String fault_id);
    }

    interface FaultDetailView extends LoadingView {
        void showFaultDetail(FaultDetailBean faultDetailBean);
        void showDeleteSuccess();
    }
}
