/*
 * Wraps one inflated row and caches its child views by id, so setText, loadImage and
 * setBackgroundColorRes each go through getView and search the row for an id only until it is
 * found.
 */
package com.lorriro.tiku.mvp.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriro.tiku.custom.image.ImageLoader;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private Context context;
    private SparseArray<View> views;

    public BaseViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        this.views = new SparseArray<>();
    }

    public static BaseViewHolder create(Context context, ViewGroup parent, int layoutRes) {
        // Inflating against parent without attaching gives the root the parent's layout params and
        // leaves adding it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new BaseViewHolder(context, view, parent);
    }

    // caches views by id so findViewById runs once per id
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A missing id stores null, so the lookup is tried again on the next call.
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // result is used.
        return (T) view;
    }

    public BaseViewHolder setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder loadImage(int id, String url, int placeholderRes, int errorRes) {

        ImageView imageView = getView(id);

        ImageLoader.getInstance().loadImage(url, placeholderRes, imageView, errorRes, 0);
        return this;
    }

    public void setBackgroundColorRes(int id, int color) {
        View view = this.getView(id);
        view.setBackgroundColor(context.getResources().getColor(color));
    }
}
