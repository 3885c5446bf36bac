/*
 * Shows a randomly generated quiz as one pager page per question, then scores the answers and
 * opens the results screen. setOthers requests the paper over HTTP with the user's token, and
 * httpResponse receives it under tag 1, builds a MeasurementFragment per question and installs
 * them in the ViewPager. showNext and showLast move through the pages, and once the last page is
 * passed showNext reads the option check flags in questionInfos to total the score. questionInfos
 * and fragmentList stay null until a successful response arrives.
 */
package com.pridatec.tourism.activity.measurement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.MeasurementListInfo;
import com.pridatec.tourism.bean.QuestionBean;
import com.pridatec.tourism.fragment.measurement.MeasurementFragment;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementDetailsActivity extends BaseActivity implements HttpRxListener{

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_answer)
    ViewPager vpAnswer;

    /**
     * Questions from the last successful response, in pager order; null before that.
     */
    List<QuestionBean> questionInfos;
    List<MeasurementFragment> fragmentList;
    MyFragmentPagerAdapter adapter;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_measurement_details);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("测评");
        getPaperRandom();
    }

    //获取随机生成的试卷
    private void getPaperRandom() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        Observable<MeasurementListInfo> paper = RtRxOkHttp.getApiService().getMeasurementListData(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 ties the reply to the case 1 branch in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(paper, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The loading indicator is hidden on every reply, failed or not, before anything else
        // runs.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    MeasurementListInfo questionListInfo = (MeasurementListInfo) info;
                    // Only code 1 builds the pages; any other code or a failed request leaves the
                    // pager without an adapter.
                    if (questionListInfo.getCode() == 1) {
                        questionInfos = questionListInfo.getData();
                        initFragment();
                        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                        vpAnswer.setAdapter(adapter);//给ViewPager设置适配器
                        if (fragmentList.size() > 0)
                            vpAnswer.setCurrentItem(0);//设置 ViewPager 当前页
                    }
                    break;
            }
        }
    }

    /**
     * Builds one fragment per question in list order, each carrying a 1-based position, the total
     * count, a random flag and the question itself; with three questions the index strings are
     * "1", "2", "3" and total is "3" on each.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        for (QuestionBean info : questionInfos) {
            MeasurementFragment fragment = new MeasurementFragment();
            Bundle bundle = new Bundle();
            // fragmentList.size() is read before the add, so it equals the number of fragments
            // already built.
            bundle.putString("index", "" + (fragmentList.size() + 1));
            bundle.putBoolean("random", true);
            bundle.putString("total", "" + questionInfos.size());
            bundle.putSerializable("question", info);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    /**
     * Relies on questionInfos having been filled. While a later page exists it advances and logs
     * each checked option as right or wrong; on the last page it scores instead. With five
     * questions, pages 0 to 3 advance because 4 < 5, while page 4 fails 5 < 5 and leads to
     * scoring.
     */
    public void showNext() {//下一题
        if (vpAnswer.getCurrentItem() + 1 < questionInfos.size()) {
            vpAnswer.setCurrentItem(vpAnswer.getCurrentItem() + 1);
            StringBuilder resulte = new StringBuilder();
            for (QuestionBean bean : questionInfos) {
                for (QuestionBean.OptionBean optionBean : bean.getOptions()) {
                    if (optionBean.getCheck()) {
                        //判断选项的对错
                        if ("1".equals(optionBean.getStatus())) {
                            resulte.append(bean.getId()).append(":").append("对").append(",");
                        } else {
                            resulte.append(bean.getId()).append(":").append("错").append(",");
                        }
                    }
                }
            }
            Log.e("song", resulte.toString());
        } else {
            //int score用于记录答对题目的总分数
            int score = 0;

            StringBuilder resulte = new StringBuilder();
            for (QuestionBean bean : questionInfos) {
                resulte.append(bean.getId()).append(":");
                for (QuestionBean.OptionBean optionBean : bean.getOptions()) {
                    if (optionBean.getCheck()) {
                        //判断选项的对错
                        if ("1".equals(optionBean.getStatus())) {
                            // Each checked option whose status is "1" adds the question's full
                            // score, so the total follows the checked correct options; a score
                            // string that is not a decimal integer makes parseInt throw.
                            score += Integer.parseInt(bean.getScore());
                        } else {
                            resulte.append(bean.getId()).append(":").append("错").append(",");
                        }
                    }
                }
            }
            // The score travels as an int extra named score, which MeasurementResultsActivity
            // reads; finish then closes the quiz screen.
            startActivity(new Intent(MeasurementDetailsActivity.this, MeasurementResultsActivity.class).putExtra("score", score));
            Log.e("song", "得分数" + score);
            finish();
        }
    }

    /**
     * On the first page the pager stays put and a toast is shown instead.
     */
    public void showLast() {//上一题
        if (vpAnswer.getCurrentItem() > 0)
            vpAnswer.setCurrentItem(vpAnswer.getCurrentItem() - 1);
        else
            toastMsg("没有更靠前的试题了");
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the prepared fragments by position; a null list counts as zero pages.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        List<MeasurementFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, List<MeasurementFragment> list) {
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
}
