/*
 * Lets the user redeem a code as either a card voucher or a coupon. The "isCard" extra only
 * changes the title. The button sends the token and the entered code to the getCard endpoint, and
 * httpResponse closes the screen on code 1 and shows the server's message.
 */
package com.pridatec.tourism.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class AddCardVoucherActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.bt_get)
    Button btGet;
    /**
     * Defaults to true, so a missing "isCard" extra shows the card voucher title.
     */
    private Boolean isCard = true;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_card_add);
        isCard = getIntent().getBooleanExtra("isCard", true);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        // Only the title depends on isCard; the request in getCard is the same in both modes.
        tvTitle.setText(isCard ? "兑换卡券" : "兑换优惠券");
    }

    @OnClick({R.id.iv_title_left, R.id.bt_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.bt_get:
                getCard();
                break;
        }
    }

    private void getCard() {
        // An empty input only shows a prompt, and no loading indicator or request is started.
        if (TextUtils.isEmpty(Utils.getText(etCard))){
            toastMsg("请输入卡券号");
        }else{
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("code", Utils.getText(etCard));
            Observable<BaseModel> observable = RtRxOkHttp.getApiService().getCard(createRequestBodyUtil.createRequestBody(map));
            // Tag 1 identifies the request. The loading indicator shown above is dismissed in
            // httpResponse.
            RtRxOkHttp.getInstance().createRtRx(observable, AddCardVoucherActivity.this, 1);
        }
    }

    /**
     * When isSuccess is false, only the loading indicator is dismissed. On code 1 the screen
     * finishes and the message is still toasted. Any other code keeps the screen open with the
     * server's message, so the user can fix the code and try again.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess){
            BaseModel model = (BaseModel) info;
            if (model.code == 1){
                finish();
            }
            toastMsg(model.msg);
        }
    }
}
