/*
 * Runs a timed exam paper: it loads the questions from the server, can shuffle them and their
 * options, and shows one PaperFragment per question in a ViewPager. A Timer thread sends a message
 * to the handler every second; the handler counts timeTotal down, pushes the remaining time to the
 * current fragment, and submits on its own when it reaches zero. Submitting grades each answered
 * question and posts the results, or goes straight to the statistics screen if nothing was
 * answered. All three HTTP calls report to httpResponse, told apart by tag: 1 loads the paper, 2
 * toggles the collect mark, 3 submits. The statistics screen's result decides whether to leave,
 * restart or review with explanations.
 */
package com.pridatec.tourism.activity.question;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.CustomPopWindow;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.QuestionCataAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.PaperSubmitInfo;
import com.pridatec.tourism.bean.QuestionBean;
import com.pridatec.tourism.bean.QuestionListInfo;
import com.pridatec.tourism.callback.PaperCallBack;
import com.pridatec.tourism.dialog.PaperSubmitAutoDialog;
import com.pridatec.tourism.dialog.PaperSubmitDialog;
import com.pridatec.tourism.fragment.question.PaperFragment;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PaperActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_answer)
    ViewPager vpAnswer;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Filled from the launching intent in initView and sent with every request.
     */
    public String paperId = "";
    public String courseId = "";
    private Boolean isShowStatis = false;
    List<QuestionBean> questionInfos;
    List<PaperFragment> fragmentList;
    private RecyclerView recyCata;
    private View cataView;
    QuestionCataAdapter cataAdapter;
    private CustomPopWindow popupCata;
    private String title;
    MyFragmentPagerAdapter adapter;
    /**
     * Seconds left on the clock; initView replaces this default with the intent's minutes times
     * 60.
     */
    public int timeTotal = 60 * 5;
    /**
     * Starting number of seconds, kept so the time used can be worked out as timeTotalTrans minus
     * timeTotal.
     */
    public int timeTotalTrans = 60 * 5;
    /**
     * The value "1" turns shuffling on; getStringExtra gives null when the extra is missing, and
     * solveData treats null as off.
     */
    private String question_disorder = "2";
    private String option_disorder = "2";
    private String in_order = "2";

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this,R.color.white,true);
        setContentView(R.layout.activity_paper);
        cataView = LayoutInflater.from(this).inflate(R.layout.popup_paper_cata, null);
        recyCata = findView(R.id.recy_cata, cataView);
        cataAdapter = new QuestionCataAdapter(R.layout.recy_question_cata, null);
        cataAdapter.setType(1);

        question_disorder = getIntent().getStringExtra("question_disorder");
        option_disorder = getIntent().getStringExtra("option_disorder");
        in_order = getIntent().getStringExtra("in_order");
        paperId = getIntent().getStringExtra("paper_id");
        courseId = getIntent().getStringExtra("course_id");
        title = getIntent().getStringExtra("title");
        // The "time" extra is in minutes: 30 gives 1800 seconds, and a missing extra gives 60 * 60
        // = 3600.
        timeTotal = getIntent().getIntExtra("time", 60) * 60;
        timeTotalTrans = timeTotal;
    }

    @Override
    public void setListener() {
        // Uses recyCata, which initView inflates, so this must run after initView; the catalogue
        // shows 5 question numbers per row.
        recyCata.setLayoutManager(new GridLayoutManager(this, 5));
        cataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the catalogue popup before moving the pager to the chosen question.
                popupCata.dissmiss();
                vpAnswer.setCurrentItem(position);
            }
        });

        vpAnswer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change updates the collect icons and pushes the current remaining time to
                // the new fragment at once, without waiting for the next tick.
                initCollection(position);
                solveTime();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        recyCata.setAdapter(cataAdapter);
        questionInfos = new ArrayList<>();
    }

    private void initCollection(int position) {
        // A collect_status of 1 means collected; any other value shows the empty icon on both
        // views.
        if (questionInfos.get(position).getCollect_status() == 1) {
            ivRight.setImageResource(R.drawable.sc);
            ivCollection.setImageResource(R.drawable.sc);
        } else {
            ivRight.setImageResource(R.drawable.sc_q);
            ivCollection.setImageResource(R.drawable.sc_q);
        }
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        for (QuestionBean info : questionInfos) {
            PaperFragment fragment = new PaperFragment();
            Bundle bundle = new Bundle();
            // Computed before the add, so it is 1-based: the first fragment gets "1" and the last
            // gets the list size. This runs after solveData, so fragment i always shows
            // questionInfos[i].
            bundle.putString("index", "" + (fragmentList.size() + 1));
            bundle.putString("total", "" + questionInfos.size());
            bundle.putSerializable("question", info);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    @Override
    public void setOthers() {
        tvTitle.setText(title);
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        getPaper();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only what 1, sent by the timer task, counts as a tick.
            if (msg.what == 1) {
                timeTotal--;
                solveTime();

                //题目时间到
                if (timeTotal == 0) {
                    // At zero the user is told, ticking stops so timeTotal cannot go negative, and
                    // submit runs one second later.
                    PaperSubmitAutoDialog autoDialog = new PaperSubmitAutoDialog(PaperActivity.this);
                    autoDialog.show();
                    stopTask();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submit();

                        }
                    }, 1000);


                }
            }
            super.handleMessage(msg);
        }
    };

    private void solveTime() {
        try {
            // Only the fragment on the current page gets the time; if fragmentList is still null
            // the exception is caught and printed, and nothing else happens.
            PaperCallBack callBack = fragmentList.get(vpAnswer.getCurrentItem());
            callBack.timeChange(Math.abs(timeTotal));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_title_left, R.id.iv_collection, R.id.iv_right, R.id.iv_catalog, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_collection:
            case R.id.iv_right:
                changeCollection();
                break;
            case R.id.iv_catalog:
                showCata(ivTitleLeft);
                break;
            case R.id.tv_submit:

                // A question counts as answered once any of its options is checked.
                Boolean finish = getAnswerStatus();
                String content = finish ? "您已作答完成" : "您还有题目尚未完成";

                PaperSubmitDialog.PromptClickSureListener listener = new PaperSubmitDialog.PromptClickSureListener() {
                    @Override
                    public void onSure() {
                        //提交信息
                        submit();
                    }
                };

                PaperSubmitDialog dialog = new PaperSubmitDialog(this, content, listener);
                dialog.setCancelable(true);
                dialog.show();
                break;
        }
    }

    /**
     * Grades locally and builds one entry per answered question; unanswered questions (status 0)
     * are left out of the upload.
     */
    private void submit() {

        List<PaperSubmitInfo> list = new ArrayList<>();
        PaperSubmitInfo info;
        int status;
        for (QuestionBean bean : questionInfos) {

            status = getStatus(bean);
            if (status != 0) {
                info = new PaperSubmitInfo();
                info.setCourse_id(courseId);
                info.setOption_id(bean.getId());
                info.setPaper_id(paperId);
                info.setStatus("" + status);
                list.add(info);
            }
        }
        // If nothing was answered there is no request, and the statistics screen opens directly.
        if (list.size() == 0) {
            startStatistic();

        } else {
            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            // The list is sent as a JSON string in data_json next to the token; tag 3 sends the
            // reply to httpResponse.
            map.put("data_json", JsonPraise.objToJson(list));

            Observable<BaseModel> paperSubmit = RtRxOkHttp.getApiService().submitPaperSubmit(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(paperSubmit, this, 3);
        }


    }

    private void startStatistic() {
        stopTask();
        Intent intent = new Intent(this, PaperStatisActivity.class);
        intent.putExtra("list", (Serializable) questionInfos);
        // Seconds used: with 1800 at start and 1500 left this passes 300.
        intent.putExtra("time", (timeTotalTrans - timeTotal));
        startActivityForResult(intent, 1);
    }

    /**
     * Returns 0 if no option is checked, 1 if every option's checked state matches whether it is
     * correct, and 2 otherwise.
     */
    public int getStatus(QuestionBean bean) {
        if (getAnswerOption(bean.getOption())) {
            int status = 1;
            for (QuestionBean.OptionBean optionBean : bean.getOption()) {
                // Compares the check with the option's correctness, "1" meaning correct. With A
                // correct and checked and B wrong but checked, B differs, so the result is 2.
                if (optionBean.getCheck() != optionBean.getStatus().equals("1")) {
                    status = 2;
                    break;
                }
            }

            return status;

        } else {
            return 0;
        }

    }

    /**
     * True only if every question has at least one checked option; an empty list gives true.
     */
    private Boolean getAnswerStatus() {

        for (QuestionBean bean : questionInfos) {
            if (!getAnswerOption(bean.getOption())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns true at the first checked option; an empty option list gives false.
     */
    private Boolean getAnswerOption(List<QuestionBean.OptionBean> list) {
        for (QuestionBean.OptionBean bean : list) {
            if (bean.getCheck()) {
                return true;
            }
        }

        return false;
    }


    //获取题库信息
    private void getPaper() {

        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", paperId);
        map.put("course_id", courseId);

        Observable<QuestionListInfo> questions = RtRxOkHttp.getApiService().getQuestionPaper(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 sends the reply to httpResponse, which builds the pages.
        RtRxOkHttp.getInstance().createRtRx(questions, this, 1);
    }

    //标记试题
    private void changeCollection() {

        // Does nothing before the paper has loaded or if it has no questions; the server reply
        // (tag 2) flips the local state.
        if (questionInfos != null && questionInfos.size() > 0) {

            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("course_id", courseId);
            map.put("paper_id", paperId);
            // The question on the current page is the one marked.
            map.put("option_id", questionInfos.get(vpAnswer.getCurrentItem()).getId());

            Observable<BaseModel> collection = RtRxOkHttp.getApiService().changeCollection(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(collection, this, 2);
        }
    }


    private void showCata(View view) {

        if (popupCata == null) {
            popupCata = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(cataView)
                    .create();
            popupCata.showAsDropDown(view, 0, 0);
        } else {
            popupCata.showAsDropDown(view, 0, 0);
        }
        // Tells the adapter which question is current, then reloads it with the list in its
        // displayed order so positions match pager pages.
        cataAdapter.setIndex(vpAnswer.getCurrentItem());
        cataAdapter.setNewData(questionInfos);
    }

    //下一道题
    public void showNext() {
        // The pager is not moved past the last or before the first question; a toast is shown
        // instead.
        if (vpAnswer.getCurrentItem() + 1 < questionInfos.size()) {
            vpAnswer.setCurrentItem(vpAnswer.getCurrentItem() + 1);
        } else {
            toastMsg("当前是最后一道题");
        }
    }

    //上一道
    public void showLast() {
        if (vpAnswer.getCurrentItem() > 0) {
            vpAnswer.setCurrentItem(vpAnswer.getCurrentItem() - 1);
        } else {
            toastMsg("没有更靠前的试题了");
        }
    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {

        // The loading indicator is dismissed for each reply, including failures, which are
        // otherwise ignored.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    QuestionListInfo questionListInfo = (QuestionListInfo) info;
                    if (questionListInfo.getCode() == 1) {
                        // The loaded list replaces the empty one from setListener; shuffling must
                        // happen before initFragment so pages, catalogue and submission share one
                        // order.
                        questionInfos = questionListInfo.getCourse();
                        solveData();
                        initFragment();
                        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                        vpAnswer.setAdapter(adapter);
                        // The first page is set up and the countdown started only when the paper
                        // has questions; an empty paper never starts the timer.
                        if (fragmentList.size() > 0) {
                            vpAnswer.setCurrentItem(0);
                            initCollection(0);
                            startTask();
                        }
                    }
                    break;
                case 2:
                    BaseModel collection = (BaseModel) info;
                    if (collection.code == 1) {
                        // The local status and icons change only after the server accepts the
                        // toggle: 1 becomes 2 and anything else becomes 1.
                        if (questionInfos.get(vpAnswer.getCurrentItem()).getCollect_status() == 1) {
                            questionInfos.get(vpAnswer.getCurrentItem()).setCollect_status(2);
                            ivRight.setImageResource(R.drawable.sc_q);
                            ivCollection.setImageResource(R.drawable.sc_q);

                        } else {
                            questionInfos.get(vpAnswer.getCurrentItem()).setCollect_status(1);
                            ivRight.setImageResource(R.drawable.sc);
                            ivCollection.setImageResource(R.drawable.sc);
                        }
                    }
                    break;
                case 3:
                    BaseModel submit = (BaseModel) info;
                    // Any code other than 1 shows the server message and keeps the user on the
                    // paper.
                    if (submit.code == 1) {
                        //打开统计页
                        startStatistic();
                    } else {
                        toastMsg(submit.msg);
                    }


            }
        }
    }

    private void solveData() {


        // Question order and option order are shuffled separately, each only when its flag is "1".
        if (!TextUtils.isEmpty(question_disorder) && question_disorder.equals("1")) {
            startRandom(questionInfos);
        }
        if (!TextUtils.isEmpty(option_disorder) && option_disorder.equals("1")) {
            startOptRandom(questionInfos);
        }

    }

    private void startOptRandom(List<QuestionBean> questionInfos) {
        for (QuestionBean bean : questionInfos) {
            Collections.shuffle(bean.getOption());
        }

    }

    private void startRandom(List<QuestionBean> list) {
        Collections.shuffle(list);
    }

    /**
     * Serves the prepared fragments in order; a null list gives zero pages.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        List<PaperFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, List<PaperFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }


        @Override
        public Fragment getItem(int position) {
            return list == null ? null : list.get(position);
        }

    }


    TimerTask timerTask;
    Timer timer;

    /**
     * The TimerTask runs on the Timer's thread, so it only posts a message and leaves the
     * countdown and UI work to the handler.
     */
    private void startTask() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        // First tick after one second, then one every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTask();
    }

    /**
     * Cancels and nulls both objects, so calling it again (on timeout, before the statistics
     * screen, and in onDestroy) does nothing more.
     */
    private void stopTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the statistics screen started by startStatistic.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String type = data.getStringExtra("type");
            if (type.equals("1")) {
                //退出
                finish();

            } else if (type.equals("2")) {
                //重做

                startActivity(getIntent());
                // Relaunches with the same intent, so the same paper, flags and time limit apply,
                // and closes this copy.
                finish();
            } else if (type.equals("3")) {
                // Review mode shows the collect icon in the title bar, hides the ll_tab row and
                // reveals each question's explanation.
                ivRight.setVisibility(View.VISIBLE);
                findView(R.id.ll_tab).setVisibility(View.GONE);
                showDesc();
            }
        }
    }

    public void showDesc() {

        // Works by index on both lists, which holds because initFragment made fragment i from
        // questionInfos[i].
        for (int i = 0; i < fragmentList.size(); i++) {
            questionInfos.get(i).setAnswer(true);
            PaperFragment answerFragment = fragmentList.get(i);
            answerFragment.showDesc();
        }

    }
}
