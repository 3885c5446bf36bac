/*
 * Lets the user rate one purchased course and write a review of it, then reports success back to
 * CourseBuyActivity with the row's position. initView reads the course and position from the
 * starting intent. setListener keeps a character counter up to date, and submit checks the text
 * length before sending the rating, the text and both ids. httpResponse closes the screen with
 * RESULT_OK only when the server returns code 1.
 */
package com.pridatec.tourism.activity.mine.course;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.StringUtils;
import com.pridatec.mclibrary.views.RatingBar;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CourseBuyListInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 课程评价
 */
public class CourseEvaluationActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;


    private CourseBuyListInfo.CourseBean info;
    private int position;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_course_evaluation);
        // "info" and "position" are the extras CourseBuyActivity puts when it starts this screen
        // for a result; with no course there is nothing to submit, so the screen closes.
        info = (CourseBuyListInfo.CourseBean) getIntent().getSerializableExtra("info");
        // Only echoed back in the result; the caller ignores negative positions.
        position = getIntent().getIntExtra("position", -1);
        if (info == null) {
            finish();
        }
    }

    @Override
    public void setListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 1000, for example "23/1000"; the 1000 is
                // display text only in this code.
                tvNum.setText(etContent.getText().length() + "/1000");
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("我的评价");
    }

    @OnClick({R.id.iv_title_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_submit: //提交
                submit();
                break;
        }
    }

    private void submit() {
        // A review whose text, as returned by StringUtils.getText, is shorter than 15 characters
        // gets a toast and sends no request; 14 characters is rejected and 15 is accepted.
        if (StringUtils.getText(etContent).length() < 15) {
            toastMsg("评论内容不可少于15字");
            return;
        }

        // The loading view is dismissed in httpResponse whatever the outcome.
        showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // The rating is sent under "xing" as the custom RatingBar's count.
        map.put("xing", rbStar.getRatingCount() + "");
        map.put("content", StringUtils.getText(etContent));
        map.put("course_id", info.getCourse_id());
        // "id" is the purchase record's id, while "course_id" names the course; both come from the
        // intent's object.
        map.put("id", info.getId());

        Observable<BaseModel> submitCourseComment = RtRxOkHttp.getApiService().
                submitCourseComment(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 with this activity as listener, so the reply arrives in httpResponse below.
        RtRxOkHttp.getInstance().createRtRx(submitCourseComment, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();

        if (isSuccess) {
            BaseModel bean = (BaseModel) info;
            // The server's message is shown for any code; on other codes the screen stays open so
            // the user can resubmit, and a failed request only hides the loading view.
            toastMsg(bean.msg);
            if(bean.code == 1){
                // The position lets CourseBuyActivity mark the matching row as evaluated.
                setResult(RESULT_OK, new Intent().putExtra("position", position));
                finish();
            }
        }
    }
}
