/*
 * Renders the issues of a collection as cards whose label, top icon and card colour depend on the
 * issue's status string. Status "0" shows the update time with a lock icon on a grey card.
 * Statuses "1", "2" and "3" show the issue number on a blue card with the undo, finish and lock
 * icons respectively.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.model.entity.PeriodBean;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;

import java.util.List;

public class PeriodAdapter extends BaseRecyclerAdapter<PeriodBean.DataEntity> {
    public PeriodAdapter(Context context, List<PeriodBean.DataEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, PeriodBean.DataEntity dataEntity, int position) {
        // The text view and the card are fetched directly so their icon and background colour can
        // be set on them.
        TextView textView = holder.getView(R.id.tv_period);
        CardView cardView = holder.getView(R.id.fl_peroid);
        // Status is compared as text, and only the four values "0" to "3" are handled.
        if (dataEntity.status.equals("0")) {
            holder.setText(R.id.tv_period, dataEntity.up_datetime);
            // The icon goes in the top slot; zeros leave the left, right and bottom slots empty.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_period_lock, 0, 0);
            // getColor turns the colour resource into a colour int before it is given to the card.
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.grey_7));

        } else if (dataEntity.status.equals("1")) {
            // For example, sort 4 gives "第4期".
            holder.setText(R.id.tv_period, "第" + dataEntity.sort +"期");
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_period_undo, 0, 0);
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.blue_5));
        } else if (dataEntity.status.equals("2")) {
            holder.setText(R.id.tv_period, "第" + dataEntity.sort +"期");
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_period_finish, 0, 0);
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.blue_5));

        } else if (dataEntity.status.equals("3")) {
            holder.setText(R.id.tv_period, "第" + dataEntity.sort +"期");
            // Status "3" uses the same lock icon as "0" but keeps the numbered label and the blue
            // card.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_period_lock, 0, 0);
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.blue_5));
        }
    }
}
