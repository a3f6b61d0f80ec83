/*
 * Lists wrong-answer records, one row each, showing the category, exam title, issue number and
 * question sort of each record.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.content.Context;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.model.entity.FaultsBean;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;

import java.util.List;

public class FaultsAdapter extends BaseRecyclerAdapter<FaultsBean.DataEntity> {
    public FaultsAdapter(Context context, List<FaultsBean.DataEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, FaultsBean.DataEntity dataEntity, int position) {
        holder.setText(R.id.tv_enterprise, dataEntity.category);
        holder.setText(R.id.tv_collection, dataEntity.exam_title);
        // The issue number gets the 期 suffix; for example, issue_sort 3 shows as "3期".
        holder.setText(R.id.tv_period, dataEntity.issue_sort + "期");
        // sort is passed to setText as it is, with no added wording.
        holder.setText(R.id.tv_question_id, dataEntity.sort);
    }
}
