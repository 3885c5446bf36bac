/*
 * Backs an expandable list of question-bank courses. Each group row shows a one-character tag, the
 * course name, done/total counts, a percentage and a progress bar, and each child row shows one
 * exercise set with its own counts and bar. Tapping a child opens QuestionActivity with the type,
 * a paper id and the course id. Rows reuse recycled views through holders kept in the view tag and
 * filled by ButterKnife. setListForAdapter swaps the data, and type picks which field is sent as
 * paper_id.
 */
package com.pridatec.tourism.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.question.QuestionActivity;
import com.pridatec.tourism.bean.QuestionCataInfo;

import java.math.BigDecimal;
import java.util.List;

public class QuestionBankAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<QuestionCataInfo.CourseBean> list;
    public int type = 1; // 1 时用 id 作为 paper_id，否则用 paper_id

    public QuestionBankAdapter(List<QuestionCataInfo.CourseBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the list shows nothing.
        return list == null ? 0 : list.size();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group must have a non-null shiti list, because its size is read directly.
        return list == null ? 0 : list.get(groupPosition).getShiti().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getShiti().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are simply positions. Because of that, hasStableIds reports false.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A view is inflated only when there is none to recycle. Otherwise the holder stored in
        // the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_question_first, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QuestionCataInfo.CourseBean info = list.get(groupPosition);

        if (TextUtils.isEmpty(info.getName())) {
            holder.tvTag.setText("导");
        } else {
            String str = info.getName();
            // Removes every character outside the CJK range U+4E00 to U+9FA5, so the tag is the
            // first Chinese character of the name. For example, "A级景区" gives 级. A name with no
            // such character falls back to 导.
            String reg = "[^\u4e00-\u9fa5]";
            str = str.replaceAll(reg, "");
            if (TextUtils.isEmpty(str)) {
                holder.tvTag.setText("导");
            } else {
                holder.tvTag.setText(str.charAt(0)+"");
            }
        }

        holder.tvTitle.setText(info.getName());
        holder.tvProgress.setText("" + info.getZuoti_nums() + "/" + info.getTi_nums() + "题");
        // A zero total shows 0％ and an empty bar, which avoids dividing by zero.
        if (info.getTi_nums() == 0) {
            holder.tvPercent.setText("0％");
            holder.rbQuestion.setProgress(0);
        } else {
            // The percentage is rounded half-up to one decimal, so 1 of 3 gives 33.3. Because it
            // starts from a float, the rounding sees the float's exact binary value.
            float ft = (float) (info.getZuoti_nums() * 100) / info.getTi_nums();
            ft = new BigDecimal(ft).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            // Nonzero progress never shows as 0, and incomplete progress never shows as 100. For
            // example, 1 of 3000 rounds to 0.0 and is raised to 0.1, while 2999 of 3000 rounds to
            // 100.0 and is lowered to 99.9.
            if (ft < 0.1 && info.getZuoti_nums() > 0) {
                ft = 0.1f;
            } else if (ft > 99.9 && info.getZuoti_nums() < info.getTi_nums()) {
                ft = 99.9f;
            }
            holder.tvPercent.setText(ft + "％");
            // The bar takes the truncated whole number, so 33.3 fills it to 33.
            holder.rbQuestion.setProgress((int) ft);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final QuestionCataInfo.CourseBean.ShitiBean info = list.get(groupPosition).getShiti().get(childPosition);

        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_question_second, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(info.getTitle());
        holder.tvProgress.setText("" + info.getZuoti_nums() + "/" + info.getTi_nums() + "题");

        // The integer percentage truncates, so 3 of 8 gives 300 / 8 = 37. A zero total divides by
        // 5 instead of 0, and since the done count is then normally 0, the bar shows 0.
        int progress = info.getZuoti_nums() * 100 / (info.getTi_nums() == 0 ? 5 : info.getTi_nums());
        holder.rbQuestion.setProgress(progress);

        // The listener is set again on every bind so that it captures this row's info and
        // groupPosition, not those of a recycled row's previous item.
        holder.rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionActivity.class);
                // type is read when the tap happens, so a setType call after binding still
                // applies.
                intent.putExtra("type", type);
                intent.putExtra("paper_id", type == 1 ? info.getId() : info.getPaper_id());
                intent.putExtra("course_id", list.get(groupPosition).getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Returns the holder kept in a child row's tag, or null for a null view. It suits only views
     * produced by getChildView, since a group view's tag would fail the cast.
     */
    public ChildViewHolder getHolder(View v) {
        return v != null ? (ChildViewHolder) v.getTag() : null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the list reference and redraws every group and child.
     */
    public void setListForAdapter(List<QuestionCataInfo.CourseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.rb_question)
        ProgressBar rbQuestion;
        @BindView(R.id.tv_progress_percent)
        TextView tvPercent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.rl_child)
        RelativeLayout rlView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.rb_question)
        ProgressBar rbQuestion;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
