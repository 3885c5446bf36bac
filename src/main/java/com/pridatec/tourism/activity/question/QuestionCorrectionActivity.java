/*
 * Lets the user send an error report about one question. The paper and question ids come from
 * intent extras, submit posts them together with the typed text, and httpResponse shows the server
 * message and closes the screen when the code is 1.
 */
package com.pridatec.tourism.activity.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.EmptyUtil;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 题目纠错界面
 */

public class QuestionCorrectionActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    private String paperId;
    private String questionId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_question_correction);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        // These keys must match the extras QuestionActivity sets when it opens this screen.
        paperId = getIntent().getStringExtra("paperId");
        questionId = getIntent().getStringExtra("questionId");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        tvTitle.setText("题目纠错");
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
    }

    @OnClick({R.id.iv_title_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * 提交纠错
     */
    private void submit() {
        // Empty input stops here with a prompt, and no request is sent.
        if (EmptyUtil.isEmpty(etContent)) {
            toastMsg("请输入纠错信息");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("paper_id", paperId);
        map.put("question_id", questionId);
        map.put("content", Utils.getText(etContent));
        Observable<BaseModel> observable = RtRxOkHttp.getApiService()
                .submitQuestionSectionList(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 routes the reply to the only case handled in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        // A failed request only dismisses loading; nothing else changes and the screen stays open.
        if (isSuccess)
            switch (tag) {
                case 1:
                    BaseModel baseModel = (BaseModel) info;
                    // The server message is shown whatever the code, but only code 1 closes the
                    // screen.
                    toastMsg(baseModel.msg);
                    if (baseModel.code == 1)
                        finish();
                    break;
            }
    }
}
