/*
 * Shows a searchable help list with a feedback button. setListener wires the search box,
 * pull-to-refresh and feedback button, and setOthers styles the title bar, creates the adapter and
 * starts the first load. A text change, a refresh and a cancel all call getData, which posts the
 * shared message field as the title filter. A reply is passed on only if message still holds the
 * text it was sent for. httpResponse then stops the refresh spinner and, when code is 1, replaces
 * the adapter's data.
 */
package com.pridatec.tourism.activity.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.ForHelpRecyclerAdapter;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.HelpCenterInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForHelpActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.search_view)
    RecyclerView helpRecycleView;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.input_msg_et)
    EditText search_et;
    @BindView(R.id.cancle_btn)
    TextView cancle_btn;
    /**
     * Empty list handed to the adapter when it is created. Later results arrive through setNewData
     * in httpResponse.
     */
    private List<HelpCenterInfo.CenterInfo> list;
    ForHelpRecyclerAdapter helpRecyclerAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_for_help);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);

    }

    @Override
    public void setListener() {
        emptyView.setEmptyText("暂无消息");
        emptyView.setEmptyPic(R.drawable.zwsc);
        // 初始化RecycleView
        helpRecycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeView.setColorSchemeResources(R.color.colorPrimaryDark);
        // Pull-to-refresh reloads with the current search text. httpResponse turns the spinner off
        // again.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // The right-hand title button opens the feedback screen.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ForHelpActivity.this,FeedBackActivity.class));
            }
        });


        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the whole text and sends a new request, so typing "ab" sends
                // one request for "a" and one for "ab".
                message = s.toString();
                getData();
            }
        });
    }

    /**
     * Current search text, sent as the title filter. It is empty on the first load and after
     * cancel.
     */
    String message = "";

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The spinner is stopped for every reply that gets through, success or failure.
        swipeView.setRefreshing(false);
        if (isSuccess) {
            // Tag 1 is the only tag this screen uses, the one getData passes.
            switch (tag) {
                case 1:
                    HelpCenterInfo dataBean = (HelpCenterInfo) info;
                    // Replies with any other code leave the list as it was.
                    if (dataBean.getCode() == 1) {
                        helpRecyclerAdapter.setNewData(dataBean.getData());
                    }

                    break;
            }

        }
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("帮助");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("反馈");
        tvRight.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Moves the feedback button to the right edge of the title bar.
        setRightButtonLayout(tvRight);

        list = new ArrayList<>();

        getData();
        // The adapter starts with the empty list. Its data is replaced when the first successful
        // reply arrives.
        helpRecyclerAdapter = new ForHelpRecyclerAdapter(R.layout.help_recycler_items,list);
        helpRecycleView.setAdapter(helpRecyclerAdapter);
    }


    /**
     * Sizes the button to wrap its content, pins it to the parent's right edge, centres it
     * vertically and gives it a 50dp left margin. The cast needs the button's layout params to be
     * RelativeLayout.LayoutParams, or a ClassCastException is thrown.
     */
    private void setRightButtonLayout(View tv) {
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(tv.getLayoutParams());
        int top = dp2px(0);
        int right = dp2px(0);
        int left = dp2px(50);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(left, top, right, 0);
        tv.setLayoutParams(layoutParams);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 2.75, 50dp gives 50 * 2.75
     * + 0.5 = 138.0, which becomes 138.
     */
    public int dp2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @OnClick({R.id.iv_title_left, R.id.cancle_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.cancle_btn:
                // setText("") also runs the text watcher, which sets message from the now empty
                // box and calls getData.
                message = "";
                search_et.setText("");

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard that was opened for the search box.
                imm.hideSoftInputFromWindow(search_et.getWindowToken(), 0);
                getData();
                break;
        }
    }

    private void getData(){
        HashMap map = new HashMap<>();
        // The request body carries only the search text, under the key "title".
        map.put("title",message);
        Observable<HelpCenterInfo> helpCenterList = RtRxOkHttp.getApiService()
                .helpCenterList(createRequestBodyUtil.createRequestBody(map));
        // Snapshot of the text this request was sent for. If "a" and then "ab" are sent and the
        // reply for "a" comes back last, message is "ab" by then, so that reply never reaches
        // httpResponse.
        final String title = message;
        RtRxOkHttp.getInstance().createRtRx(helpCenterList, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                // A reply for an older search text than the current one is dropped.
                if (title.equals(message)) {
                    ForHelpActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        }, 1);
    }


}
