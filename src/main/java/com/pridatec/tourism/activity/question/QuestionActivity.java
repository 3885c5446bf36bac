/*
 * Runs a quiz screen that loads questions in one of four modes, chosen by the "type" extra, and
 * shows one AnswerFragment per question in a ViewPager. initView inflates the settings and catalog
 * popups and reads the extras, setListener wires the pager and catalog and must run before any
 * popup is used, and setOthers starts the request for the chosen mode. Every request answers
 * through httpResponse: tag 1 replaces the question list and rebuilds the pages, and tag 2 flips
 * the favorite state of the question on screen. showNext and showLast move between pages, and
 * after the last question showNext may open a statistics screen whose OK result closes this one.
 */
package com.pridatec.tourism.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.CustomPopWindow;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.QuestionCataAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.QuestionBean;
import com.pridatec.tourism.bean.QuestionListInfo;
import com.pridatec.tourism.dialog.ShareDialog;
import com.pridatec.tourism.fragment.question.AnswerFragment;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题界面
 */

public class QuestionActivity extends BaseActivity implements HttpRxListener, View.OnClickListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.vp_answer)
    ViewPager vpAnswer;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    /**
     * Stays -1 when the extra is absent, which matches no case in setOthers, so no questions are
     * requested.
     */
    public int type = -1;//1:整张试卷;2随机抽题;3错题本;4收藏夹
    /**
     * Overwritten in initView by getStringExtra, which yields null when the extra is missing, so
     * the empty default does not survive.
     */
    public String paperId = "";//试卷id
    public String courseId = "";//课程id

    /**
     * Built one fragment per entry of questionInfos, in the same order. Pager position, catalog
     * position and question index therefore refer to the same question. Empty until a list arrives.
     */
    List<AnswerFragment> fragmentList = new ArrayList<>();//所有的fragment碎片
    /**
     * Null until setListener sets it to an empty list, then replaced by the server list on each
     * successful load; favorite status is changed in place on its entries.
     */
    List<QuestionBean> questionInfos;//所有的题目信息
    QuestionCataAdapter cataAdapter;//目录adapter

    private View settingView;
    private View cataView;
    private CheckBox cbPattern;
    private CheckBox cbAuto;
    private RecyclerView recyCata;
    private CustomPopWindow popupSetting;
    private CustomPopWindow popupCata;
    /**
     * Set the first time the statistics screen opens, so later calls to showNext on the last page
     * only show a toast.
     */
    private Boolean isShowStatis = false;//是否已经显示统计界面
    MyFragmentPagerAdapter adapter;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);

        setContentView(R.layout.activity_question);
        // Each popup layout is inflated once with no parent and reused every time its popup is
        // shown.
        settingView = LayoutInflater.from(this).inflate(R.layout.popup_question_setting, null);
        cbAuto = findView(R.id.cb_jump_auto, settingView);
        cbPattern = findView(R.id.cb_pattern_back, settingView);
        findView(R.id.tv_error, settingView).setOnClickListener(this);

        cataView = LayoutInflater.from(this).inflate(R.layout.popup_question_cata, null);
        recyCata = findView(R.id.recy_cata, cataView);
        // Starts with no data; showCata hands it the current question list on each open.
        cataAdapter = new QuestionCataAdapter(R.layout.recy_question_cata, null);

        type = getIntent().getIntExtra("type", -1);
        paperId = getIntent().getStringExtra("paper_id");
        courseId = getIntent().getStringExtra("course_id");
    }

    @Override
    public void setListener() {
        // Lays out the catalog as a grid of five question cells per row.
        recyCata.setLayoutManager(new GridLayoutManager(this, 5));
        cataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A catalog position maps straight to a pager position because both are built from
                // questionInfos in the same order.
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
                // Keeps the favorite icon in step with whichever question is now on screen.
                initCollection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        recyCata.setAdapter(cataAdapter);
        // An empty list here lets the size checks in changeCollection and onClick pass safely
        // before any questions arrive.
        questionInfos = new ArrayList<>();

        findView(R.id.ve_cancel, settingView).setOnClickListener(this);
        findView(R.id.tv_setting_ok, settingView).setOnClickListener(this);

    }

    //初始化收藏图标
    private void initCollection(int position) {
        // Status 1 shows the sc icon; any other value shows sc_q.
        if (questionInfos.get(position).getCollect_status() == 1) {//根据收藏状态设置图标
            ivCollection.setImageResource(R.drawable.sc);
        } else {
            ivCollection.setImageResource(R.drawable.sc_q);
        }
    }

    //初始化碎片界面
    private void initFragment() {
        // A fresh list on each load, so a reload replaces the old pages instead of appending to
        // them.
        fragmentList = new ArrayList<>();
        for (QuestionBean info : questionInfos) {
            AnswerFragment fragment = new AnswerFragment();
            Bundle bundle = new Bundle();
            // The index is 1-based and taken before the add: the first question gets "1" and the
            // third gets "3".
            bundle.putString("index", "" + (fragmentList.size() + 1));
            // Only random mode (type 2) passes true.
            bundle.putBoolean("random", type == 2);
            // Every fragment gets the same total as a string, for example "20" when 20 questions
            // are loaded.
            bundle.putString("total", "" + questionInfos.size());
            bundle.putSerializable("question", info);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    @Override
    public void setOthers() {
        // Default title; random mode replaces it below.
        tvTitle.setText("知识点练习");
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.sz);

        // Any other type, including the default -1, starts no request and leaves the pager empty.
        switch (type) {
            case 1:
                getPaper();
                break;
            case 2:
                // Random mode hides the favorite button, so changeCollection cannot be reached
                // there.
                findView(R.id.iv_collection).setVisibility(View.GONE);
                tvTitle.setText("随机练习");
                getPaperRandom();
                break;
            case 3:
                //错题本
                getWrongBook();
                break;
            case 4:
                //收藏夹
                getCollection();
                break;
        }
    }

    @OnClick({R.id.iv_title_left, R.id.iv_right, R.id.iv_catalog, R.id.iv_setting, R.id.iv_share, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_right:
                // Both popups drop down from the back icon, whichever button opened them.
                showSetting(ivTitleLeft);
                break;
            case R.id.iv_catalog:
                showCata(ivTitleLeft);
                break;
            case R.id.iv_setting:
                break;
            case R.id.iv_share:
                ShareDialog shareDialog = new ShareDialog(this, R.style.CommonDialog);
                shareDialog.show();
                break;
            case R.id.iv_collection:
                changeCollection();
                break;
        }
    }

    /**
     * 整张试卷
     */
    private void getPaper() {
        // Paired with dismissLoading at the top of httpResponse, which runs on success and failure
        // alike.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", paperId);
        map.put("course_id", courseId);
        Observable<QuestionListInfo> questions = RtRxOkHttp.getApiService()
                .getQuestionPaper(createRequestBodyUtil.createRequestBody(map));
        // All four loaders share tag 1, so their responses take the same list-loading path in
        // httpResponse.
        RtRxOkHttp.getInstance().createRtRx(questions, this, 1);
    }

    /**
     * 随机抽题
     */
    private void getPaperRandom() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        Observable<QuestionListInfo> questions = RtRxOkHttp.getApiService()
                .getPaperRandom(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(questions, this, 1);
    }

    /**
     * 错题本
     */
    private void getWrongBook() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("course_id", courseId);
        map.put("paper_id", paperId);
        Observable<QuestionListInfo> questions = RtRxOkHttp.getApiService()
                .getPaperWrong(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(questions, this, 1);
    }

    /**
     * 收藏夹
     */
    private void getCollection() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("course_id", courseId);
        map.put("paper_id", paperId);
        Observable<QuestionListInfo> questions = RtRxOkHttp.getApiService()
                .getPaperCollection(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(questions, this, 1);
    }

    /**
     * 收藏
     */
    private void changeCollection() {
        // The guard stops the get on an empty list before any questions have loaded.
        if (questionInfos != null && questionInfos.size() > 0) {
            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("course_id", courseId);
            map.put("paper_id", paperId);
            // The id of the question now on screen is sent under the option_id key.
            map.put("option_id", questionInfos.get(vpAnswer.getCurrentItem()).getId());
            Observable<BaseModel> collection = RtRxOkHttp.getApiService()
                    .changeCollection(createRequestBodyUtil.createRequestBody(map));
            // Tag 2 makes httpResponse flip the local favorite state, and only when the server
            // code is 1.
            RtRxOkHttp.getInstance().createRtRx(collection, this, 2);
        }
    }

    private void showCata(View parent) {
        // The popup is built on first use and reused afterwards.
        if (popupCata == null) {
            popupCata = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(cataView)
                    .create()
                    .showAsDropDown(parent, 0, 0);
        } else {
            popupCata.showAsDropDown(parent, 0, 0);
        }
        // The data is reset on every open so the catalog always reflects the most recently loaded
        // list.
        cataAdapter.setNewData(questionInfos);
    }

    @Override
    public void onClick(View view) {
        // Handles the buttons inside the settings popup; they are only reachable while that popup,
        // and therefore popupSetting, exists.
        switch (view.getId()) {
            case R.id.tv_error:
                popupSetting.dissmiss();
                if (questionInfos != null && questionInfos.size() > 0) {
                    startActivity(new Intent(this, QuestionCorrectionActivity.class)
                            .putExtra("paperId", paperId).putExtra("questionId", questionInfos.get(vpAnswer.getCurrentItem()).getId()));
                }
                break;
            case R.id.tv_setting_ok:
                popupSetting.dissmiss();
                settingOption();
                break;
            case R.id.ve_cancel:
                popupSetting.dissmiss();
                break;
        }
    }

    //设置答背改变
    private void settingOption() {
        // Writes and notifies only when the checkbox differs from the stored value, so pressing OK
        // without changes does nothing to the fragments.
        if (cbPattern.isChecked() != App.getInstance().getQuestionBack()) {//设置答背改变
            App.getInstance().setQuestionBack(cbPattern.isChecked());
            solveBack();
        }
        if (cbAuto.isChecked() != App.getInstance().getAuto()) {
            App.getInstance().setAuto(cbAuto.isChecked());
        }
    }

    //处理答背改变
    private void solveBack() {
        // Every fragment is told about the mode change, including those not currently shown.
        for (int i = 0; i < fragmentList.size(); i++) {
            AnswerFragment answerFragment = fragmentList.get(i);
            answerFragment.BackModelChange();
        }
    }

    private void showSetting(View parent) {
        if (popupSetting == null) {
            popupSetting = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(settingView)
                    .create()
                    .showAsDropDown(parent, 0, 20);
        } else {
            popupSetting.showAsDropDown(parent, 0, 20);
        }
        // The checkboxes are reset from the stored values on each open, so toggles left by a
        // cancelled popup are discarded.
        cbAuto.setChecked(App.getInstance().getAuto());
        cbPattern.setChecked(App.getInstance().getQuestionBack());
    }

    //下一题
    public void showNext() {
        // Advances while a next page exists; for example, on page 19 of 20, 19 < 20 fails and the
        // end-of-list branches run.
        if (vpAnswer.getCurrentItem() + 1 < questionInfos.size()) {
            vpAnswer.setCurrentItem(vpAnswer.getCurrentItem() + 1);
        } else if (App.getInstance().getQuestionBack() || type >= 3 || isShowStatis) {//答背模式或者已经到统计界面
            toastMsg("当前是最后一道题");
        } else {
            isShowStatis = true;
            int totalNum = 0;
            int rightNum = 0;
            // totalNum counts answered questions, and rightNum counts those both answered and
            // right.
            for (QuestionBean bean : questionInfos) {
                if (bean.getAnswer()) {
                    totalNum++;
                    if (bean.getRight()) {
                        rightNum++;
                    }
                }
            }
            Intent intent = new Intent(this, AnswerStatisActivity.class);
            intent.putExtra("totalNum", totalNum);
            // Integer percentages: 7 answered out of 20 gives 35, and 5 right out of 7 answered
            // gives 71; rightPg is 0 when nothing was answered, which avoids dividing by zero.
            intent.putExtra("totalPg", totalNum * 100 / questionInfos.size());
            intent.putExtra("rightPg", totalNum == 0 ? 0 : rightNum * 100 / totalNum);
            // Request code 1 is the one onActivityResult checks before finishing.
            startActivityForResult(intent, 1);
        }

    }

    //上一题
    public void showLast() {
        if (vpAnswer.getCurrentItem() > 0) {
            vpAnswer.setCurrentItem(vpAnswer.getCurrentItem() - 1);
        } else
            toastMsg("没有更靠前的试题了");
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The loading indicator is dismissed before the success check, so it also closes when a
        // request fails.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    QuestionListInfo questionListInfo = (QuestionListInfo) info;
                    if (questionListInfo.getCode() == 1) {
                        // A code other than 1 leaves the previous list and pages untouched.
                        questionInfos = questionListInfo.getCourse();
                        initFragment();
                        // A new adapter each load, so the pager picks up the rebuilt fragment
                        // list.
                        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                        vpAnswer.setAdapter(adapter);
                        // initCollection reads index 0, so the icon is set only when at least one
                        // question exists.
                        if (fragmentList.size() > 0) {
                            vpAnswer.setCurrentItem(0);
                            initCollection(0);
                        }
                    }
                    break;
                case 2:
                    BaseModel collection = (BaseModel) info;
                    if (collection.code == 1) {
                        // Toggles between 1 and 2 for the page showing when the response arrives,
                        // keeping the icon and the stored status in step.
                        if (questionInfos.get(vpAnswer.getCurrentItem()).getCollect_status() == 1) {
                            questionInfos.get(vpAnswer.getCurrentItem()).setCollect_status(2);
                            ivCollection.setImageResource(R.drawable.sc_q);
                        } else {
                            questionInfos.get(vpAnswer.getCurrentItem()).setCollect_status(1);
                            ivCollection.setImageResource(R.drawable.sc);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the statistics screen (request code 1) closes the quiz as well.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Serves the pages from the fixed fragment list it is given; position n is the nth question.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        List<AnswerFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, List<AnswerFragment> data) {
            super(fm);
            this.list = data;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return list == null ? 0 : list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list == null ? null : list.get(position);
        }
    }
}
