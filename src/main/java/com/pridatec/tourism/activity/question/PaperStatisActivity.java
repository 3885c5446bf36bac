/*
 * Shows the result of a finished question set: the total count, the number answered correctly, the
 * percentage, the time taken, and a five-column grid of the questions. initView reads the question
 * list and the elapsed seconds from the launching intent and builds the adapter. setListener and
 * setOthers then depend on that list and adapter. Every exit finishes with RESULT_OK and a "type"
 * extra: "1" for the back icon or back key, "2" for restart and "3" for show.
 */
package com.pridatec.tourism.activity.question;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.QuestionCataAdapter;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.QuestionBean;

import java.util.List;

/**
 * 试题统计
 */
public class PaperStatisActivity extends BaseActivity {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    @BindView(R.id.tv_num_true)
    TextView tvNumTrue;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.recy_cata)
    RecyclerView recyCata;
    @BindView(R.id.tv_time)
    TextView tvTime;

    QuestionCataAdapter cataAdapter;

    List<QuestionBean> list;

    private int time;
    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white,true);

        setContentView(R.layout.activity_statis_paper);

        list = (List<QuestionBean>) getIntent().getSerializableExtra("list");
        // Time is in seconds and defaults to 0 when the extra is absent, which is displayed as
        // "0秒".
        time = getIntent().getIntExtra("time",0);

        cataAdapter = new QuestionCataAdapter(R.layout.recy_question_cata,list);
        cataAdapter.setType(2);

    }

    @Override
    public void setListener() {
        // Lays out the questions five per row.
        recyCata.setLayoutManager(new GridLayoutManager(this, 5));
        recyCata.setAdapter(cataAdapter);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("答题统计");

        solveData();
    }

    /**
     *计算并显示
     * */
    private void solveData() {
        int success = 0;
        for (QuestionBean questionBean: list){
            // A question counts as correct only when the adapter reports status 1 for it.
            if (cataAdapter.getStatus(questionBean) == 1)
                success++;
        }

        tvNumTotal.setText(list.size()+"");
        tvNumTrue.setText(success+"");
        // Integer division truncates the result, for example 7 correct out of 9 gives 700 / 9 =
        // 77, shown as "77%".
        tvPercent.setText(success * 100 / list.size()+"%");
        tvTime.setText(getTimeStr(time));
    }

    @OnClick({R.id.iv_title_left, R.id.tv_restart, R.id.tv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                // Type "1" tells the caller that the user simply left the statistics screen.
                setResult(RESULT_OK,new Intent().putExtra("type","1"));
                finish();
                break;

            case R.id.tv_restart:
                setResult(RESULT_OK,new Intent().putExtra("type","2"));
                finish();
                break;
            case R.id.tv_show:
                setResult(RESULT_OK,new Intent().putExtra("type","3"));
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The back key reports the same type "1" as the title back icon.
            setResult(RESULT_OK,new Intent().putExtra("type","1"));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * For example, 125 seconds gives min 2 and sec 5, shown as "2分5秒", while 45 seconds has min 0
     * and shows only "45秒".
     */
    private String getTimeStr(int time){
        int min = time / 60;
        int sec = time % 60;
        if (min == 0)
            return sec + "秒";
        else
            return min + "分" + sec + "秒";
    }
}
