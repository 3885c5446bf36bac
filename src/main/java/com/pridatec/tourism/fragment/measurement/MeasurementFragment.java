/*
 * Shows one single-choice question taken from the fragment arguments and lets the user check
 * options in a list. Once the question is answered, or the app is in review mode, it reveals the
 * correct and chosen answers. getResult turns the correct and checked options into letter strings,
 * solveResult shows them, and nextSystem switches the buttons and explanation panel.
 * BackModelChange reruns that last step when review mode changes. Previous and next clicks are
 * passed to the host, which must be a MeasurementDetailsActivity or the cast fails.
 */
package com.pridatec.tourism.fragment.measurement;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.EmptyUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.measurement.MeasurementDetailsActivity;
import com.pridatec.tourism.adapter.AnswerAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.QuestionBean;
import com.pridatec.tourism.callback.QuestionCallBack;

public class MeasurementFragment extends BaseFragment implements QuestionCallBack {
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.recy_answer)
    RecyclerView recyAnswer;
    @BindView(R.id.tv_answer_result)
    TextView tvAnswerResult;
    @BindView(R.id.tv_answer_desc)
    TextView tvAnswerDesc;
    @BindView(R.id.ll_answer_desc)
    LinearLayout llAnswerDesc;
    @BindView(R.id.tv_question_last)
    TextView tvQuestionLast;
    @BindView(R.id.tv_answer_true)
    TextView tvAnswerTrue;
    @BindView(R.id.tv_answer_mine)
    TextView tvAnswerMine;
    @BindView(R.id.tv_question_next)
    TextView tvQuestionNext;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_index)
    TextView tvQuestionIndex;
    @BindView(R.id.tv_question_total)
    TextView tvQuestionTotal;
    /**
     * Option position i is labelled sort[i]; for example, options 0 and 2 marked correct give "A
     * C".
     */
    private String[] sort = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"};

    /**
     * Set by getResult: true only when the checked letters exactly match the correct letters.
     */
    private Boolean result = false;//答题结果

    AnswerAdapter adapter;

    QuestionBean questionInfo;

    /**
     * index and total stay strings and are compared as text; index "5" with total "5" counts as
     * the last question.
     */
    private String index;
    private String total;
    private Boolean isRandom = false;

    private String answer, select;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_answer, null);
        questionInfo = (QuestionBean) getArguments().getSerializable("question");
        index = getArguments().getString("index");
        total = getArguments().getString("total");
        isRandom = getArguments().getBoolean("random");
        // Starts with no data; setData fills in the options later. It also receives the question's
        // answered flag.
        adapter = new AnswerAdapter(R.layout.recy_answer, null, "1", questionInfo.getAnswer());

    }

    @Override
    public void setListener() {
        recyAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyAnswer.setAdapter(adapter);

        // Turning off nested scrolling keeps the list from handling scroll gestures on its own.
        recyAnswer.setNestedScrollingEnabled(false);

    }

    @Override
    public void setOthers() {
        setData();

    }


    private void setData() {
        // The type label is hidden here and stays hidden, even though its text is set below.
        tvQuestionType.setVisibility(View.GONE);

        if (questionInfo != null) {
            tvQuestionType.setText("单项选择");

            tvQuestionIndex.setText(index);
            tvQuestionTotal.setText("/" + total);

            tvAnswerTitle.setText(index + "." + questionInfo.getTitle());

            adapter.setNewData(questionInfo.getOptions());

            // Falls back to "略" (omitted) when the question has no intro.
            tvAnswerDesc.setText(EmptyUtil.isEmpty(questionInfo.getIntro()) ? "略" : questionInfo.getIntro());


            llAnswerDesc.setVisibility(View.GONE);
            // Previous is hidden on the first question (index "1") and when index equals total.
            if (total.equals(index) || "1".equals(index)) {//最后一题或者第一题
                tvQuestionLast.setVisibility(View.GONE);
            } else {
                tvQuestionLast.setVisibility(View.VISIBLE);
            }

            // On the last question the next button reads "提交" (submit) instead of "下一题" (next
            // question).
            if (total.equals(index)) {
                tvQuestionNext.setText("提交");
            } else {
                tvQuestionNext.setText("下一题");
            }

            // An answered question, or any question in review mode, goes straight to the
            // answer-revealing state.
            if (questionInfo.getAnswer() || App.getInstance().getQuestionBack()) {//已做过的 不能编辑
                nextSystem();

            }

        }

    }

    @OnClick({R.id.tv_question_last, R.id.tv_question_next})
    public void onViewClicked(View view) {
        // Any other view ID is ignored.
        switch (view.getId()) {
            case R.id.tv_question_last:
                last();
                break;
            case R.id.tv_question_next://下一题
                next();
                break;
        }
    }

    private void last() {
        ((MeasurementDetailsActivity) getActivity()).showLast();
    }


    public void solveResult() {
        // Must run first, because it sets the answer and select strings used below.
        getResult();

        // In review mode getResult clears select, so this row is always hidden there.
        if (TextUtils.isEmpty(select)) {//答案为空不显示答案
            findView(R.id.ll_answer_mine, layoutView).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_answer_mine, layoutView).setVisibility(View.VISIBLE);

        }

        // Green only for an exact match; a wrong or empty selection shows red.
        if (!TextUtils.isEmpty(select) && select.equals(answer))
        {
            tvAnswerMine.setTextColor(Color.parseColor("#6fd19c"));//正确
        } else {
            tvAnswerMine.setTextColor(Color.parseColor("#e7524c"));//错误
        }

        tvAnswerTrue.setText(answer);
        tvAnswerMine.setText(select);
    }

    //下一题
    private void next() {
        // Moving on requires at least one checked option; otherwise a "请选择" (please select) toast
        // appears and the question stays.
        boolean isSelect = false;
        for (QuestionBean.OptionBean optionBean : questionInfo.getOptions()) {
            if (optionBean.getCheck()) {
                isSelect = true;
            }
        }
        if (!isSelect) {
            toastMsg("请选择");
        }
        else {
            // The question is marked answered before the host advances, so coming back to it shows
            // the locked, revealed state.
            questionInfo.setAnswer(true);//答过了
            ((MeasurementDetailsActivity) getActivity()).showNext();
        }
    }


    //答过后，显示下一题 状态
    public void nextSystem() {
        solveResult();
        // Review mode always shows the explanation and the previous button, and puts the adapter
        // in back mode.
        if (App.getInstance().getQuestionBack()) {//回顾模式
            llAnswerDesc.setVisibility(View.VISIBLE);
            tvQuestionLast.setVisibility(View.VISIBLE);
            tvQuestionNext.setText("下一题");
            adapter.setBackModel(true);

        } else {
            if (questionInfo.getAnswer()) {//答过的题
                llAnswerDesc.setVisibility(View.VISIBLE);
                tvQuestionLast.setVisibility(View.VISIBLE);
                tvQuestionNext.setText("下一题");

            } else {
                // A question that is not yet answered hides the explanation and previous button,
                // and the button reads "确定" (confirm).
                llAnswerDesc.setVisibility(View.GONE);
                tvQuestionLast.setVisibility(View.GONE);
                tvQuestionNext.setText("确定");
            }
            adapter.setBackModel(false);
        }


    }


    //回顾答案
    public void getResult() {
        String logicTrue = null;//设置的答案
        String selectTrue = null;//选择的答案

        // Letters accumulate in option order; a status of "1" marks an option as correct.
        for (int i = 0; i < questionInfo.getOption().size(); i++) {

            if (questionInfo.getOption().get(i).getStatus().equals("1")) {//设置的答案 是正确答案

                // The first letter stands alone and later letters are appended after a space; for
                // example, checked options 1 and 3 give "B D".
                if (TextUtils.isEmpty(logicTrue))
                    logicTrue = sort[i];
                else
                    logicTrue = logicTrue + " " + sort[i];
            }

            if (questionInfo.getOption().get(i).getCheck()) {//选择的答案
                if (TextUtils.isEmpty(selectTrue))
                    selectTrue = sort[i];
                else
                    selectTrue = selectTrue + " " + sort[i];
            }
        }

        // If nothing is checked, or no option is marked correct, result is false.
        if (selectTrue != null && logicTrue != null)
            result = selectTrue.equals(logicTrue);
        else result = false;

        // Review mode shows only the correct answer; with no selection both strings are blanked,
        // otherwise both are shown.
        if (App.getInstance().getQuestionBack()) {
            answer = logicTrue;
            select = "";
        } else if (TextUtils.isEmpty(selectTrue)) {
            answer = "";
            select = "";
        } else {
            answer = logicTrue;
            select = selectTrue;
        }
    }


    @Override
    public void BackModelChange() {
        // Both checks are needed because this callback can arrive before initView creates the
        // adapter or before the views are bound.
        if (adapter != null && llAnswerDesc != null) {
            nextSystem();
        }
    }

}
