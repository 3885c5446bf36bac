/*
 * Keeps the list and the context in protected fields for subclasses. getCount reads a null list as
 * empty, so ListView never asks getItem for a row of it.
 */
package com.pridatec.mclibrary.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list; subclasses write getView.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Context context;

    public BasicAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not stay with items when the data changes.
        return position;
    }

    /**
     * Takes the given list itself (no copy) and redraws.
     */
    public void setListForAdapter(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public View inflateView(Context context, int layoutRes) {
        // With a null root, the layout params on the layout's top element are not applied.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }
}
