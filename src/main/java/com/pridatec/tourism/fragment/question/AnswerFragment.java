/*
 * Shows one practice question with its options in a RecyclerView, lets the user confirm a choice,
 * then reveals the correct letters, the chosen letters and an explanation. initView reads the
 * question, index and total from the arguments, setListener attaches the adapter, and setOthers
 * fills the views. The first tap on next grades and submits the answer, and the next tap asks the
 * hosting QuestionActivity to move on. getResult turns option positions into letters and stores
 * answer, select and result, which solveResult, next and submitAnswer then read. A review mode
 * held by App forces the revealed layout, and BackModelChange reapplies it.
 */
package com.pridatec.tourism.fragment.question;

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
import com.pridatec.tourism.activity.question.QuestionActivity;
import com.pridatec.tourism.adapter.AnswerAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.QuestionBean;
import com.pridatec.tourism.callback.QuestionCallBack;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AnswerFragment extends BaseFragment implements QuestionCallBack{

    /**
     * Read from the arguments in initView; next sets its answered and right flags when the user
     * confirms.
     */
    QuestionBean questionInfo;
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

    AnswerAdapter adapter;
    /**
     * Option i is labelled sort[i] when getResult builds letter strings; twenty letters are
     * listed.
     */
    private String[] sort={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T"};
    /**
     * Space-separated letters of the correct options, set by getResult; empty when nothing was
     * chosen outside review mode.
     */
    private String answer;
    /**
     * The user's checked letters in the same format; always empty in review mode.
     */
    private String select;
    /**
     * True only when the checked letters exactly equal the correct ones; sent as the status in
     * submitAnswer.
     */
    private Boolean result=false;
    private String index;
    private String total;
    private Boolean isRandom=false;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_answer, null);
        // A "question" argument is required, since its mode and answered flag are read for the
        // adapter at once.
        questionInfo= (QuestionBean) getArguments().getSerializable("question");
        index = getArguments().getString("index");
        total = getArguments().getString("total");
        isRandom = getArguments().getBoolean("random");
        // The adapter starts with no options; setData supplies them.
        adapter = new AnswerAdapter(R.layout.recy_answer, null,questionInfo.getMode(),questionInfo.getAnswer());
    }

    @Override
    public void setListener() {
        recyAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyAnswer.setAdapter(adapter);
        // Nested scrolling is off so the list scrolls along with its parent instead of on its own.
        recyAnswer.setNestedScrollingEnabled(false);
    }

    @Override
    public void setOthers() {
        setData();
    }

    private void setData() {

        if (questionInfo != null) {

            // Mode "1" is single choice, "2" true/false and "3" multiple choice; any other value
            // leaves the type label unchanged.
            switch (questionInfo.getMode()){
                case "3":tvQuestionType.setText("多项选择");break;
                case "1":tvQuestionType.setText("单项选择");break;
                case "2":tvQuestionType.setText("判断题");break;
            }
            tvQuestionIndex.setText(index);
            tvQuestionTotal.setText("/"+total);
            tvAnswerTitle.setText(index + "." + questionInfo.getTitle());
            adapter.setNewData(questionInfo.getOption());
            // An empty intro is replaced with a short placeholder label.
            tvAnswerDesc.setText(EmptyUtil.isEmpty(questionInfo.getIntro())?"略":questionInfo.getIntro());
            // Starts in the unanswered layout: explanation and previous button hidden, next
            // labelled as confirm.
            llAnswerDesc.setVisibility(View.GONE);
            tvQuestionLast.setVisibility(View.GONE);
            tvQuestionNext.setText("确定");
            // An already-answered question, or review mode, goes straight to the revealed layout.
            if(questionInfo.getAnswer() || App.getInstance().getQuestionBack()){
                nextSystem();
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
        ((QuestionActivity) getActivity()).showLast();
    }

    /**
     * Recomputes the letters, shows the user's row only when something was checked, and colours it
     * green on an exact match and red otherwise. For example, correct "A C" with chosen "A C" is
     * green, and chosen "A" is red.
     */
    public void solveResult(){
        getResult();
        if(TextUtils.isEmpty(select)){
            findView(R.id.ll_answer_mine,layoutView).setVisibility(View.GONE);

        }else {
            findView(R.id.ll_answer_mine,layoutView).setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(select) && select.equals(answer)){
            tvAnswerMine.setTextColor(Color.parseColor("#6fd19c"));
        }else {
            tvAnswerMine.setTextColor(Color.parseColor("#e7524c"));
        }
        tvAnswerTrue.setText(answer);
        tvAnswerMine.setText(select);
    }

    /**
     * The explanation's visibility is the state flag. When it is visible the question is done and
     * this advances; otherwise this click grades.
     */
    private void next() {
        if(llAnswerDesc.getVisibility()==View.VISIBLE){
            ((QuestionActivity) getActivity()).showNext();
        }else {
            solveResult();
            // With nothing checked the user is prompted and the question stays unanswered.
            if(TextUtils.isEmpty(select)){
                toastMsg("请选择答案");
            }else {
                submitAnswer();
                // Setting the answered and right flags on the bean makes later setData or
                // nextSystem calls show the revealed layout.
                questionInfo.setAnswer(true);
                questionInfo.setRight(select.equals(answer));
                adapter.showAnswer(true);
                llAnswerDesc.setVisibility(View.VISIBLE);
                tvQuestionLast.setVisibility(View.VISIBLE);
                tvQuestionNext.setText("下一题");
                // With App's auto setting on, a correct answer moves on at once; a wrong one stays
                // so the explanation can be read.
                if(App.getInstance().getAuto() && select.equals(answer)){
                    ((QuestionActivity) getActivity()).showNext();
                }
            }
        }


    }

    private void submitAnswer(){
        // Activity type 2 records nothing. Types 1, 3 and 4 send server types 1, 2 and 3, and any
        // other type sends no type key.
        if(((QuestionActivity) getActivity()).type!=2){
            Map<String,String> map=new HashMap<>();
            map.put("token", App.getInstance().getToken());
            switch (((QuestionActivity) getActivity()).type){
                case 1:
                    map.put("type","1");
                    break;
                case 3:
                    map.put("type","2");
                    break;
                case 4:
                    map.put("type","3");
                    break;
            }
            // result was just set by getResult via solveResult in next, so it matches the
            // submitted choice: 1 means correct and 2 wrong.
            map.put("status",result ? "1":"2");
            map.put("course_id",((QuestionActivity) getActivity()).courseId);
            map.put("paper_id",((QuestionActivity) getActivity()).paperId);
            map.put("option_id",questionInfo.getId());
            Observable<BaseModel> observable= RtRxOkHttp.getApiService().answerHistory(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(observable, null, 1);

        }

    }


    /**
     * Switches layout without grading or submitting. Review mode always reveals, and otherwise the
     * question's answered flag decides.
     */
    public void nextSystem() {
        solveResult();
        if(App.getInstance().getQuestionBack()){
            llAnswerDesc.setVisibility(View.VISIBLE);
            tvQuestionLast.setVisibility(View.VISIBLE);
            tvQuestionNext.setText("下一题");
            // Tells the adapter whether review mode applies, so it can render the options for it.
            adapter.setBackModel(true);
        }else {
            if(questionInfo.getAnswer()){
                llAnswerDesc.setVisibility(View.VISIBLE);
                tvQuestionLast.setVisibility(View.VISIBLE);
                tvQuestionNext.setText("下一题");
            }else {
                llAnswerDesc.setVisibility(View.GONE);
                tvQuestionLast.setVisibility(View.GONE);
                tvQuestionNext.setText("确定");
            }
            adapter.setBackModel(false);

        }
    }

    /**
     * Walks the options in order, appending the letter of each correct option (status "1") to
     * answer and of each checked one to select. For example, correct options at 0 and 2 with only
     * option 0 checked give answer "A C", select "A" and result false.
     */
    public void getResult() {
        String answer = null;
        String select = null;
        for (int i = 0; i < questionInfo.getOption().size(); i++) {
            if(questionInfo.getOption().get(i).getStatus().equals("1")){
                if (TextUtils.isEmpty(answer)) {
                    answer = sort[i];
                } else {
                    answer += " " + sort[i];
                }
            }
            if(questionInfo.getOption().get(i).getCheck()){
                if(TextUtils.isEmpty(select)){
                    select=sort[i];
                }else{
                    select += " " + sort[i];
                }
            }
        }
        // If there is no correct option, result is false even when the choices match, since answer
        // stays null.
        if(select!=null && answer!=null){
            result=select.equals(answer);
        }else{
            result=false;
        }
        // Review mode clears select so solveResult hides the user's row and only the correct
        // letters show.
        if(App.getInstance().getQuestionBack()){
            this.answer=answer;
            this.select="";
        }else if(TextUtils.isEmpty(select)){
            this.answer="";
            this.select="";
        }else {
            this.answer=answer;
            this.select=select;
        }

    }

    @Override
    public void BackModelChange() {
        // The callback can arrive before the adapter or views exist; the guard skips it then.
        if(adapter != null && llAnswerDesc != null){
            nextSystem();
        }

    }
}
