/*
 * Shows answer statistics passed in by the caller: the question count, a total progress bar, and a
 * correct rate shown as text and as a second bar. Values come from the intent extras in initView
 * and are drawn in setOthers. The back arrow, the cancel view and the back key set RESULT_OK
 * before finishing. The next view finishes without setting a result, so the caller receives the
 * default cancelled result.
 */
package com.pridatec.tourism.activity.question;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.view.CustomTextView;

public class AnswerStatisActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_total)
    ProgressBar rbTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rb_right)
    ProgressBar rbRight;
    @BindView(R.id.tv_right_num)
    TextView tvRight;
    @BindView(R.id.tv_cancel)
    CustomTextView tvCancel;
    @BindView(R.id.tv_next)
    CustomTextView tvNext;
    private int totalNum=0;
    private int totalPg=0;
    private int rightPg=0;
    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_statis);
        // Any missing extra defaults to 0, giving an empty bar and a count of zero.
        totalNum=getIntent().getIntExtra("totalNum",0);
        totalPg=getIntent().getIntExtra("totalPg",0);
        rightPg=getIntent().getIntExtra("rightPg",0);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("答题统计");
        initData();
    }

    private void initData() {
        // totalNum is shown as a count, for example 12 gives "12道".
        tvTotal.setText(totalNum+"道");
        rbTotal.setProgress(totalPg);
        // rightPg is used both as the percent label and as the bar progress, for example 80 gives
        // "80%" and a bar at 80.
        tvRight.setText(rightPg+"%");
        rbRight.setProgress(rightPg);
    }


    @OnClick({R.id.iv_title_left, R.id.tv_cancel, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                // RESULT_OK with an empty intent tells the caller only that this screen was closed
                // by going back.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.tv_cancel:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.tv_next:
                // No result is set here, so the caller receives the cancelled result and can tell
                // this choice apart from the other two.
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns RESULT_OK like the back arrow before the key is passed on to the
        // default handling.
        if(keyCode ==KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK,new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
