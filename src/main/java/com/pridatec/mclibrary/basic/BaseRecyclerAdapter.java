/*
 * RecyclerView asks getItemCount first, which reads a null list as zero rows, so onBindViewHolder
 * never reaches data.get on a null list. Every row is inflated from the same layoutId, and
 * viewType is not used.
 */
package com.pridatec.mclibrary.basic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list (null means empty), one layout per row; subclasses bind rows
 * in onBind.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    protected Context context;
    protected List<T> data;
    private final int layoutId;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false leaves the row unattached, because RecyclerView adds it itself; parent still
        // supplies the layout params.
        return new RecyclerHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        onBind(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setListToAdapter(List<T> list) {
        // The list is kept by reference, and the whole list is redrawn.
        this.data = list;
        notifyDataSetChanged();
    }

    public abstract void onBind(RecyclerHolder holder, T item, int position);
}
