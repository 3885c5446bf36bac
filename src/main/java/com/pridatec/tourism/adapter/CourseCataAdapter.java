/*
 * Feeds a two-level course catalog to an expandable list: each CataInfo in list is a group, and
 * its getChilds() entries are the rows under it. Row views are recycled through holders kept in
 * the view tag, so each bind resets text, color and visibility. Taps become EventBus events: video
 * children post their ChildBean, and other entries post a Shijuan built from their fields. The
 * selected video row is tracked by two positions, which the click handler updates before
 * notifyDataSetChanged redraws the highlight.
 */
package com.pridatec.tourism.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.CataInfo;
import com.pridatec.tourism.event.Shijuan;
import com.pridatec.tourism.video.utils.DataSet;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourseCataAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CataInfo> list;
    /**
     * Both start at 0, so before any click the first child of the first group is highlighted if it
     * is a type "1" entry.
     */
    private int groupSelectPosition = 0;
    private int childSelectPosition = 0;
    /**
     * Empty until setCourseId is called. It is copied into every Shijuan and every posted
     * ChildBean, so set it before rows can be clicked.
     */
    private String courseId = "";

    public CourseCataAdapter(List<CataInfo> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, but the other accessors index list directly.
        return list == null ? 0 : list.size();
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list reports zero children, while getChild and getChildView still read the
        // list directly.
        return list.get(groupPosition).getChilds() == null ? 0 : list.get(groupPosition).getChilds().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change whenever the list changes, which matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        final CataInfo cataInfo = list.get(groupPosition);
        final ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_cata_first, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Type "1" groups act as expandable chapters, with a bold title and the open indicator
        // only while expanded. Other types get a fixed prefix and no indicator image. getType()
        // must not be null.
        if (cataInfo.getType().equals("1")) {
            if (isExpanded) {
                holder.tvClass.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.ivIndicator.setImageResource(R.drawable.gd_xia);
            } else {
                holder.tvClass.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.ivIndicator.setImageResource(R.drawable.sxl);
            }
            holder.tvClass.setText(list.get(groupPosition).getName());
        } else {
            holder.tvClass.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.ivIndicator.setImageBitmap(null);
            holder.tvClass.setText("综合练习：" + list.get(groupPosition).getName());
        }


        // Set again on every bind so the listener captures this position's cataInfo, not the item
        // a recycled view showed before. For type "2" it returns true for every event, which
        // consumes the touch so the group does not toggle, and it posts only on ACTION_UP so one
        // tap gives one event. Other types return false and the list handles the tap normally.
        holder.tvClass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (cataInfo.getType().equals("2")) {
                    if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                        Shijuan mShijuan = new Shijuan(cataInfo.getId(), cataInfo.getName(), courseId);
                        mShijuan.setQuestion_disorder(cataInfo.getQuestion_disorder());
                        mShijuan.setOption_disorder(cataInfo.getOption_disorder());
                        mShijuan.setIn_order(cataInfo.getIn_order());
                        mShijuan.setTime(cataInfo.getTime());
                        EventBus.getDefault().post(mShijuan);
                    }
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final CataInfo.ChildBean info = list.get(groupPosition).getChilds().get(childPosition);
        final ChildViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_cata_second, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        // Type "1" children are video rows: the icon is shown, the tag appears only when
        // getShikan() is "1", and the highlight color is used only at the stored selection. Other
        // types hide both views and use the default color.
        if (info.getType().equals("1")) {
            holder.ivVideo.setVisibility(View.VISIBLE);
            holder.tvCourseName.setText(info.getName());
            holder.tvCourseTag.setVisibility(info.getShikan().equals("1") ? View.VISIBLE : View.GONE);
            if (groupSelectPosition == groupPosition && childSelectPosition == childPosition) {
                holder.tvCourseName.setTextColor(Color.parseColor("#66b4f9"));
            } else {
                holder.tvCourseName.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            holder.tvCourseTag.setVisibility(View.GONE);
            holder.ivVideo.setVisibility(View.GONE);
            holder.tvCourseName.setText("章节练习：" + info.getName());
            holder.tvCourseName.setTextColor(Color.parseColor("#666666"));
        }
        // The status view is shown only for a video row with a non-empty vid that
        // DataSet.hasDownSuccess reports as finished. It is hidden in every other case.
        if (info.getType().equals("1") && !TextUtils.isEmpty(info.getVid())) {
            if (DataSet.hasDownSuccess(info.getVid())) {
                holder.tvStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }

        holder.rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records this row as the selection and calls notifyDataSetChanged so the previous
                // row is redrawn in the default color. It then attaches courseId before posting
                // the ChildBean.
                if (info.getType().equals("1")) {
                    info.setPlay(true);
                    groupSelectPosition = groupPosition;
                    childSelectPosition = childPosition;
                    holder.tvCourseName.setTextColor(Color.parseColor("#66b4f9"));
                    notifyDataSetChanged();
                    info.setCourseId(courseId);
                    EventBus.getDefault().post(info);
                } else {
                    Shijuan mShijuan = new Shijuan(info.getId(), info.getName(), courseId);
                    mShijuan.setQuestion_disorder(info.getQuestion_disorder());
                    mShijuan.setOption_disorder(info.getOption_disorder());
                    mShijuan.setIn_order(info.getIn_order());
                    mShijuan.setTime(info.getTime());
                    EventBus.getDefault().post(mShijuan);
                }
            }
        });
        return view;
    }

    /**
     * Returns the ChildViewHolder stored in a child row's tag, or null for a null view.
     */
    public ChildViewHolder getHolder(View view) {
        ChildViewHolder holder = null;
        if (view != null) {
            holder = (ChildViewHolder) view.getTag();
        }
        return holder;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The selection positions are not reset, so after the swap the highlight falls on whatever
     * child sits at the same indices.
     */
    public void setListForAdapter(List<CataInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_cata_title)
        TextView tvClass;
        @BindView(R.id.iv_indicator)
        ImageView ivIndicator;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_course_time)
        TextView tvCourseTime;
        @BindView(R.id.tv_course_tag)
        TextView tvCourseTag;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_view)
        RelativeLayout rlView;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
