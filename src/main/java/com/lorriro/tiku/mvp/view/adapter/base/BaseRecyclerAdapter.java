/*
 * Adapts a list of T for a RecyclerView, where a null entry marks a load-more row. getItemViewType
 * picks the row type from the entry, createHolder inflates either loadmore_layout or the layout
 * given to the constructor, and bindHolder attaches the click listener when one is set before
 * handing each non-null entry to the subclass's convert. The list is held by reference in the
 * public items field, so changes made to it show up through getItemCount once the adapter is
 * notified.
 */
package com.lorriro.tiku.mvp.view.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * Any view type other than LOAD_MORE_TYPE falls to the default branches, so ITEM_TYPE is never
     * matched by name.
     */
    private static final int ITEM_TYPE = 1;
    private static final int LOAD_MORE_TYPE = 2;
    protected Context context;
    protected LayoutInflater inflater;
    public List<T> items;
    protected int layoutRes;

    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutRes = layoutRes;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case LOAD_MORE_TYPE:
                viewHolder = BaseViewHolder.create(context, parent, R.layout.loadmore_layout);
                break;
            default:
                viewHolder = BaseViewHolder.create(context, parent, layoutRes);
                break;
        }
        return viewHolder;
    }


    public void bindHolder(final BaseViewHolder holder, final int position) {
        if (listener != null) {

            // The lambda captures the position passed to this bind, so the listener gets the
            // position the row had when it was last bound.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.itemView, position));

            holder.itemView.setOnLongClickListener(view -> {
                listener.onItemLongClick(holder.itemView, position);
                // Returning false leaves the long press unconsumed.
                return false;
            });
        }

        // Load-more rows keep only the listeners; convert is never called with a null item.
        switch (getItemViewType(position)) {
            case LOAD_MORE_TYPE:
                break;
            default:
                convert(holder, items.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // a null item stands for the load-more row
    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? LOAD_MORE_TYPE : ITEM_TYPE;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
