/*
 * Shows the course a card can be exchanged for and lets the user redeem the card. initView reads
 * the course id, card id and a canuse flag from the launching intent, and setOthers hides the
 * exchange button when canuse is false and then fetches the course. Both requests report back
 * through httpResponse, told apart by tag 1 for course details and tag 2 for the redeem request,
 * and a successful redeem closes the screen.
 */
package com.pridatec.tourism.activity.mine.card;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.CourseAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.bean.CourseRequestInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡券兑换课程
 */
public class CardExchangeActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_exchange)
    RecyclerView recyExchange;
    @BindView(R.id.bt_exchange)
    Button btExchange;

    /**
     * The adapter starts with no data, and the single course fetched by getCard replaces its
     * contents.
     */
    CourseAdapter adapter;
    private String id,cardId;
    /**
     * Defaults to true when the intent has no canuse extra, so the button shows unless the caller
     * turns it off.
     */
    private boolean canuse;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_card_exchange);

        adapter = new CourseAdapter(R.layout.recy_home_list,null);
        id = getIntent().getStringExtra("id");
        cardId = getIntent().getStringExtra("cardId");
        canuse = getIntent().getBooleanExtra("canuse",true);
    }

    @Override
    public void setListener() {
        recyExchange.setLayoutManager(new LinearLayoutManager(this));
        recyExchange.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("卡券兑换");

        // GONE rather than INVISIBLE, so the button also gives up its space in the layout.
        btExchange.setVisibility(canuse?View.VISIBLE:View.GONE);

        getCard();
    }

    /**
     * Posts the course id from the intent as the request body, and the result comes back to
     * httpResponse with tag 1.
     */
    private void getCard(){
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        Observable<CourseRequestInfo> observable = RtRxOkHttp.getApiService().
                getCourseInfo(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, this,1);
    }

    @OnClick({R.id.iv_title_left, R.id.bt_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.bt_exchange:
                startToExchange();
                break;
        }
    }

    /**
     * Sends the card id together with the user's token, and tag 2 marks the reply for
     * httpResponse.
     */
    private void startToExchange() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", cardId);
        map.put("token",App.getInstance().getToken());

        Observable<BaseModel> observable = RtRxOkHttp.getApiService().
                userCard(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, this, 2);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Loading is dismissed on every reply, success or not; a failed request shows nothing
        // else.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    CourseRequestInfo courseInfo = (CourseRequestInfo) info;
                    // Only code 1 fills the list, wrapping the one returned course in a list; any
                    // other code leaves the list as it was.
                    if (courseInfo.getCode() == 1) {
                        List<CourseInfo> courseInfos = new ArrayList<>();
                        courseInfos.add(courseInfo.getCourse());
                        adapter.setNewData(courseInfos);
                    }
                    break;
                case 2:
                    BaseModel useInfo = (BaseModel) info;
                    // The message is toasted whatever the code, so a failed redeem keeps the
                    // screen open and shows the server's reason, while a successful one shows it
                    // as the screen closes.
                    if (useInfo.code == 1) {
                        finish();
                    }
                    toastMsg(useInfo.msg);
                    break;
            }
        }
    }
}
