/*
 * Shows the outcome of a finished quiz: it takes the score passed in the launching intent, posts
 * it with the user's token to the results service, and fills the name, score and content views
 * from the reply. initView must read the score before submitData builds the request, and the
 * content block is made visible only once a reply with code 1 arrives.
 */
package com.pridatec.tourism.activity.measurement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.MeasurementResultsBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MeasurementResultsActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private int score;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_measurement_results);
        // Defaults to 0 when the intent carries no score extra.
        score = getIntent().getIntExtra("score", 0);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("测评结果");
        submitData();
    }

    private void submitData() {//提交
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("score", String.valueOf(score));
        map.put("type","2");
        Observable<BaseModel<MeasurementResultsBean>> results = RtRxOkHttp.getApiService().getMeasurementResultsData(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 routes the reply to the case 1 branch in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(results, this, 1);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Loading is dismissed on every reply, even a failed one.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    // Unchecked cast; the reply type follows from the Observable passed under tag
                    // 1 in submitData.
                    BaseModel<MeasurementResultsBean> resultsBeanBaseModel = (BaseModel<MeasurementResultsBean>) info;
                    // Any other code, or a failed request, leaves the content layout in its
                    // initial state with the text fields untouched.
                    if (resultsBeanBaseModel.code==1){
                        llContent.setVisibility(View.VISIBLE);
                        tvName.setText(resultsBeanBaseModel.data.getName());
                        tvScore.setText(resultsBeanBaseModel.data.getScore());
                        tvContent.setText(resultsBeanBaseModel.data.getContent());
                    }
                    break;
            }
        }
    }
}
