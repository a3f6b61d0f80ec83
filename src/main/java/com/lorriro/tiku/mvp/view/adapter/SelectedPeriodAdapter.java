/*
 * Shows the issues of a collection as plain text rows and greys the row whose issue_id matches the
 * selected issue given at construction.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.content.Context;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;

import java.util.List;

public class SelectedPeriodAdapter extends
        BaseRecyclerAdapter<PeriodBean.DataEntity> {
    /**
     * This may be null, in which case no row is highlighted. It is fixed once the adapter is
     * built.
     */
    private final PeriodBean.DataEntity selectedItem;

    public SelectedPeriodAdapter(Context context,
                                 List<PeriodBean.DataEntity> datas, int itemLayoutId,
                                 PeriodBean.DataEntity selectedItem) {
        super(context, datas, itemLayoutId);
        this.selectedItem = selectedItem;
    }

    @Override
    public void convert(BaseViewHolder holder, PeriodBean.DataEntity dataEntity,
                        int position) {
        // sort is shown as it is, without the "第…期" wording that PeriodAdapter adds.
        holder.setText(R.id.tv_text, dataEntity.sort);
        // Rows are matched by issue_id rather than by identity; the selected item's issue_id must
        // be non-null for equals to be called.
        if (selectedItem != null && selectedItem.issue_id.equals(dataEntity.issue_id)) {
            holder.setBackgroundColorRes(R.id.ll_item_text, R.color.grey_5);
        } else {
            // A recycled row may still be grey from the item it showed before.
            holder.setBackgroundColorRes(R.id.ll_item_text, R.color.white);
        }

    }
}
