/*
 * Shows a list of integers, one number per row as text.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.content.Context;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;

import java.util.List;

public class NumberAdapter extends BaseRecyclerAdapter<Integer> {

    public NumberAdapter(Context context, List<Integer> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer number, int position) {
        // Concatenating with an empty string turns the number into a String; a null Integer would
        // show as "null".
        holder.setText(R.id.tv_item, number + "");
    }
}
