/*
 * Shows one exam question with its options, a question counter and a countdown label. initView
 * reads the question, index and total from the arguments, and setData fills the views, hiding the
 * explanation unless the question is already answered. next requires a checked option, or an
 * answered question, before asking PaperActivity to advance; it neither grades nor submits.
 * PaperActivity pushes time through timeChange, and showDesc puts the adapter into answer display
 * and re-runs setData.
 */
package com.pridatec.tourism.fragment.question;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.question.PaperActivity;
import com.pridatec.tourism.adapter.PaperAdapter;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.QuestionBean;
import com.pridatec.tourism.callback.PaperCallBack;

public class PaperFragment extends BaseFragment implements PaperCallBack {

    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.recy_answer)
    RecyclerView recyAnswer;
    @BindView(R.id.tv_answer_desc)
    TextView tvAnswerDesc;
    @BindView(R.id.rl_answer_desc)
    RelativeLayout rlAnswerDesc;
    @BindView(R.id.tv_question_last)
    TextView tvQuestionLast;
    @BindView(R.id.tv_question_next)
    TextView tvQuestionNext;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_index)
    TextView tvQuestionIndex;
    @BindView(R.id.tv_question_total)
    TextView tvQuestionTotal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    QuestionBean questionInfo;
    PaperAdapter adapter;

    private String index;
    private String total;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_paper, null);
        // The "question" argument must be present, since its mode and answered flag are read for
        // the adapter right away.
        questionInfo = (QuestionBean) getArguments().getSerializable("question");
        index = getArguments().getString("index");
        total = getArguments().getString("total");
        adapter = new PaperAdapter(R.layout.recy_paper, null, questionInfo.getMode(), questionInfo.getAnswer());
    }

    @Override
    public void setListener() {
        recyAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyAnswer.setAdapter(adapter);
        recyAnswer.setNestedScrollingEnabled(false);
    }

    @Override
    public void setOthers() {
        setData();
        // The initial time comes from the activity's timeTotal; later values arrive through
        // timeChange.
        tvTime.setText(getTimeStr(((PaperActivity) getActivity()).timeTotal));
    }

    private void setData() {

        if (questionInfo != null) {
            // Mode "1" is single choice, "2" true/false and "3" multiple choice; other values
            // leave the label unchanged.
            switch (questionInfo.getMode()) {
                case "3":
                    tvQuestionType.setText("多项选择");
                    break;
                case "1":
                    tvQuestionType.setText("单项选择");
                    break;
                case "2":
                    tvQuestionType.setText("判断题");
                    break;
            }
            tvQuestionIndex.setText(index);
            tvQuestionTotal.setText("/" + total);
            tvAnswerTitle.setText(index + "." + questionInfo.getTitle());
            adapter.setNewData(questionInfo.getOption());
            tvAnswerDesc.setText(questionInfo.getIntro());
            // An answered question shows the explanation and previous button and hides the timer.
            // An unanswered one shows the timer and labels next as confirm.
            if (questionInfo.getAnswer()) {
                rlAnswerDesc.setVisibility(View.VISIBLE);
                tvQuestionLast.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
            } else {
                rlAnswerDesc.setVisibility(View.GONE);
                tvQuestionLast.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvQuestionNext.setText("确定");
            }
        }

    }

    @OnClick({R.id.tv_question_last, R.id.tv_question_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_question_last:
                last();
                break;
            case R.id.tv_question_next:
                next();
                break;
        }
    }

    private void last() {
        ((PaperActivity) getActivity()).showLast();
    }


    private void next() {
        // Advances when any option is checked or the question was already answered; otherwise it
        // prompts and stays.
        if (!isSelect() && !questionInfo.getAnswer()) {
            toastMsg("请选择答案");
            return;
        } else {
            ((PaperActivity) getActivity()).showNext();
        }


    }

    /**
     * Returns true as soon as one option is checked; an empty option list gives false.
     */
    public Boolean isSelect() {
        Boolean select = false;
        for (QuestionBean.OptionBean item : questionInfo.getOption()) {
            if (item.getCheck()) {
                select = true;
                break;
            }
        }
        return select;
    }

    @Override
    public void timeChange(int time) {
        tvTime.setText(getTimeStr(time));
    }


    /**
     * Formats seconds as minutes'seconds with zero padding; for example 125 gives min 2 and sec 5,
     * so "02'05".
     */
    private String getTimeStr(int timeInt) {
        int min = timeInt / 60;
        int sec = timeInt % 60;
        return (min < 10 ? "0" : "") + min + "'" + (sec < 10 ? "0" : "") + sec;
    }

    @Override
    public void showDesc() {
        // tvQuestionType is non-null only while the views are bound, so calls arriving before
        // binding or after unbinding are ignored.
        if (tvQuestionType != null) {
            adapter.setAnswe(true);
            setData();
        }
    }
}
