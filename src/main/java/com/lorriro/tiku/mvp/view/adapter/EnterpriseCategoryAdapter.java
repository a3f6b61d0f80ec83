/*
 * Shows enterprise categories in a recycler list, putting each item's value in its text and
 * greying the row whose key matches the selected item given at construction.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.content.Context;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.model.entity.EnterpriseCategoryBean;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;

import java.util.List;

public class EnterpriseCategoryAdapter extends BaseRecyclerAdapter<EnterpriseCategoryBean.DataEntity> {
    /**
     * This may be null, in which case no row is highlighted. It is fixed for the adapter's life,
     * so a different selection needs a new adapter.
     */
    private final EnterpriseCategoryBean.DataEntity selectedItem;

    public EnterpriseCategoryAdapter(Context context, List<EnterpriseCategoryBean.DataEntity> datas, int itemLayoutId, EnterpriseCategoryBean.DataEntity selectedItem) {
        super(context, datas, itemLayoutId);
        this.selectedItem = selectedItem;
    }

    @Override
    public void convert(BaseViewHolder holder, EnterpriseCategoryBean.DataEntity dataEntity, int position) {
        holder.setText(R.id.tv_text, dataEntity.value);
        // Rows are matched by key rather than by identity, so an equal-keyed item from another
        // list still highlights. The row's key must be non-null for equals to be called.
        if (selectedItem != null&&dataEntity.key.equals(selectedItem.key)) {
            holder.setBackgroundColorRes(R.id.ll_item_text, R.color.grey_5);
        } else {
            // A recycled row may still be grey from the item it showed before.
            holder.setBackgroundColorRes(R.id.ll_item_text, R.color.white);
        }
    }
}
