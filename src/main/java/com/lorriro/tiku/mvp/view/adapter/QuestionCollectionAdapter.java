/*
 * Shows question collections as a text list and greys the row whose title matches the selected
 * item given at construction.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.content.Context;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;

import java.util.List;

public class QuestionCollectionAdapter extends BaseRecyclerAdapter<QuestionCollectionBean.DataEntity> {
    /**
     * This may be null, in which case no row is highlighted. It cannot change after construction.
     */
    private final QuestionCollectionBean.DataEntity selectedItem;

    public QuestionCollectionAdapter(Context context, List<QuestionCollectionBean.DataEntity> datas, int itemLayoutId, QuestionCollectionBean.DataEntity selectedItem) {
        super(context, datas, itemLayoutId);
        this.selectedItem = selectedItem;
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionCollectionBean.DataEntity dataEntity, int position) {
        holder.setText(R.id.tv_text, dataEntity.title);
        // Rows are matched by title, so any two collections with the same title would both be
        // greyed. The selected item's title must be non-null.
        if (selectedItem != null && selectedItem.title.equals(dataEntity.title)) {
            holder.setBackgroundColorRes(R.id.ll_item_text, R.color.grey_5);
        } else {
            // A recycled row may still be grey from the item it showed before.
            holder.setBackgroundColorRes(R.id.ll_item_text, R.color.white);
        }
    }
}
