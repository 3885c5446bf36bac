/*
 * Feedback form: the user picks a feedback type from a grid, types a description and submits both.
 * setOthers creates an empty list that it shares with CommGridViewAdapter, then requests the type
 * list. httpResponse routes replies by flag: 0 fills that list and preselects its first entry, and
 * 1 handles the submit result. feedType holds the id of the chosen entry as a string and is sent
 * with the submission.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.CommGridViewAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.FeedTypeBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.sobot.chat.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *   反馈信息
 */
public class FeedBackActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.description_et)
    EditText description_et;
    @BindView(R.id.grid_view)
    GridView grid_view;

    /**
     * Backing list handed to the adapter; httpResponse fills it in place, so the grid shows new
     * items after notifyDataSetChanged.
     */
    private List<FeedTypeBean.DataInfo> list;

    private CommGridViewAdapter adapter;

    /**
     * Id of the chosen feedback type as text; it stays null until the type list arrives or an item
     * is tapped.
     */
    private String feedType;

    private String description;

    @Override
    public void initView() {
        setContentView(R.layout.activity_feed_back);
        StatusbarUtil.setBgColorLight(this,R.color.white,true);
    }

    @Override
    public void setListener() {
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Highlights the tapped cell through the adapter and records the id of the
                // matching entry; for example, tapping position 2 stores the id of list.get(2).
                adapter.setSeclection(position);
                feedType = list.get(position).getId()+"";
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("反馈");

        // list must exist before the adapter is built around it and before a response calls addAll
        // on it.
        list = new ArrayList<>();

        // Sends the type request tagged with flag 0; its reply is matched in httpResponse.
        getFeedType();

        adapter = new CommGridViewAdapter(this,list);
        grid_view.setAdapter(adapter);

    }


    @OnClick({R.id.iv_title_left, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.submit_btn:
                // Submits the current description text together with the selected feedType.
                uploadInfo(description_et.getText().toString());
                break;
        }
    }

    /**
     *  获取反馈类型
     */
    private void getFeedType(){

        HashMap map = new HashMap<>();
        map.put("token", App.getInstance().getToken());

        Observable<FeedTypeBean> feedBackType = RtRxOkHttp.getApiService().feedBackType(createRequestBodyUtil.createRequestBody(map));
        // Flag 0 tags this call so that httpResponse can tell it apart from the submit call, which
        // uses flag 1.
        RtRxOkHttp.getInstance().createRtRx(feedBackType, this, 0);
    }

    /**
     *  上传反馈信息
     */
    private void uploadInfo(String msg){
        HashMap map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // The selected type goes out under the key "id", next to the token and the content text.
        map.put("id",   feedType);
        map.put("content", msg);

        Observable<BaseModel> uploadFeedBack = RtRxOkHttp.getApiService().uploadFeedBack(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(uploadFeedBack, this, 1);
    }

    @Override
    public void httpResponse(Object dataBean, boolean success, int flag) {
        if (success){
            switch (flag){
                case 0:
                    FeedTypeBean data = (FeedTypeBean) dataBean;
                    // Entries are appended only when code is 1, and the grid is refreshed right
                    // after.
                    if (data.getCode()==1){
                        list.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                    // If any types are present, the first one becomes feedType, so submitting
                    // without tapping still sends an id; an empty list leaves feedType as it was.
                    if (list!=null && !list.isEmpty()){
                        feedType = list.get(0).getId()+"";
                    }
                    break;
                case 1:
                    BaseModel modelBean = (BaseModel) dataBean;
                    // The server message is shown in every case, but the screen closes only when
                    // code is 1.
                    ToastUtil.showToast(this,modelBean.msg);
                    if (modelBean.code==1){
                        finish();
                    }
                    break;
            }
        }
    }
}
