/*
 * Binds the index list. Each row shows an enterprise name and banner image, and, for a logged-in
 * student, how many issues are finished out of the total.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.content.Context;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.model.entity.IndexBean;
import com.lorriro.tiku.mvp.view.adapter.base.BaseRecyclerAdapter;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;
import com.lorriro.tiku.utils.CacheUtils;
import com.lorriro.tiku.utils.StringUtils;

import java.util.List;

public class IndexAdapter extends BaseRecyclerAdapter<IndexBean.DataEntity> {
    public IndexAdapter(Context context, List<IndexBean.DataEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, IndexBean.DataEntity dataEntity, int position) {
        holder.setText(R.id.tv_name, dataEntity.value);
        holder.loadImage(R.id.iv_item_enterprise_bg, dataEntity.image, R.drawable.default_image_banner, R.drawable.default_image_banner);
        // A student counts as logged in when the cached student id is non-empty; otherwise a login
        // prompt takes the place of the progress text.
        if (StringUtils.isEmpty(CacheUtils.getStudentId(context))) {
            holder.setText(R.id.tv_period, "登录后统计答题进度");
        } else {
            // For example, user_count 2 and issue_count 5 give "已完成期数：2/5".
            holder.setText(R.id.tv_period, "已完成期数：" + dataEntity.user_count + "/" + dataEntity.issue_count);
        }
    }
}
