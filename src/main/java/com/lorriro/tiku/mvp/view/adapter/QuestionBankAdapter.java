/*
 * Binds question-collection rows. Each row's title is drawn over its banner, which Glide loads as
 * a bitmap and sets as the row background. The row shows finished versus total issues only for a
 * logged-in student and a login prompt otherwise.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.model.entity.QuestionCollectionBean;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;
import com.lorriro.tiku.utils.CacheUtils;

import java.util.List;

public class QuestionBankAdapter extends BaseRecyclerAdapter<QuestionCollectionBean.DataEntity> {
    public QuestionBankAdapter(Context context, List<QuestionCollectionBean.DataEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionCollectionBean.DataEntity dataEntity, int position) {
        holder.setText(R.id.tv_name, dataEntity.title);
        final LinearLayout itemLayout = holder.getView(R.id.ll_item_question_bank);
        // The banner is loaded as a bitmap and used as the item's background. A ViewTarget ties the
        // load to the layout, so rebinding a recycled row cancels the load it started before.
        Glide.with(itemLayout.getContext()).load(dataEntity.banner).asBitmap().into(new ViewTarget<LinearLayout, Bitmap>(itemLayout) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // The loaded bitmap is wrapped as a drawable because a layout background takes a
                // Drawable, not a Bitmap.
                BitmapDrawable bd = new BitmapDrawable(bitmap);
                // Until the bitmap is ready, the row keeps the background it already had.
                itemLayout.setBackground(bd);
            }
        });
        // Login is judged by a non-empty cached student id; length() is called on it directly, so
        // getStudentId must return non-null here.
        if(CacheUtils.getStudentId(context).length()>0){
            // For example, user_count 3 and issue_count 10 give "完成期数：3/10".
            holder.setText(R.id.tv_finish_period, "完成期数：" + dataEntity.user_count + "/" + dataEntity.issue_count);
        }else{
            holder.setText(R.id.tv_finish_period, "登录后查看");
        }
    }
}
