/*
 * Lays out a strip of cards, each one as wide as the list minus two side gaps. onCreateViewHolder
 * sizes the card once from the parent's width. onBindViewHolder then sets the end margins on each
 * bind and ties a click to that row's item. setListForAdapter replaces the whole list and redraws
 * every row.
 */
package com.pridatec.tourism.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatec.mclibrary.activity.WebActivity;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.FindBannerInfo;

import java.util.List;

/**
 * 发现页卡片
 * Cards are narrower than the list, so the neighbours show at the sides. The first and last get
 * a side margin so they too can sit in the middle. A card opens its link.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    /**
     * One gap in dp; it is used both to narrow the card and as the margin at each end of the
     * strip.
     */
    private static final int SIDE_DP = 30;
    private Context context;
    private List<FindBannerInfo.CourseBean> list;

    public CardAdapter(Context context, List<FindBannerInfo.CourseBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListForAdapter(List<FindBannerInfo.CourseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_find, parent, false);
        // Before the first layout the parent width is 0, so the card keeps the width from its
        // layout file rather than going negative.
        if (parent.getWidth() > 0) {
            // Example: a 360 px parent with a 30 dp gap at density 2 (60 px) gives a card of 360 -
            // 2 × 60 = 240 px.
            view.getLayoutParams().width = parent.getWidth() - 2 * Utils.dp2Px(context, SIDE_DP);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final, so the click listener keeps this row's item.
        final FindBannerInfo.CourseBean item = list.get(position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int side = Utils.dp2Px(context, SIDE_DP);
        // Both margins are set on every bind, because a recycled holder that was once first or
        // last would otherwise carry its margin into the middle.
        params.leftMargin = position == 0 ? side : 0;
        // With a single item, position 0 is also the last, so that card gets both margins.
        params.rightMargin = position == getItemCount() - 1 ? side : 0;
        holder.itemView.setLayoutParams(params);
        App.setImage(context, "" + item.getImg(), holder.ivCover);
        holder.tvTitle.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("title", item.getTitle())
                        .putExtra("url", item.getWeb_link()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivCover = (ImageView) view.findViewById(R.id.iv_cover);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
