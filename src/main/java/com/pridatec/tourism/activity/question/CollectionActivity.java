/*
 * Shows the user's collected questions in an expandable list with pull-to-refresh, and lets the
 * user switch a back mode with a checkbox. Every onResume starts a refresh. If App has no cached
 * user info, that is fetched first (tag 1); then the checkbox is set from the stored mode and the
 * collection list is requested (tag 2). Clicking the checkbox sends the new mode (tag 3). All
 * three requests answer through httpResponse, which tells them apart by tag, stops the spinner and
 * loading dialog, and on a successful mode change updates the cached user info in App.
 */
package com.pridatec.tourism.activity.question;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.QuestionBankAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.QuestionCataInfo;
import com.pridatec.tourism.bean.UserInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_collection)
    SwipeRefreshLayout swipeCollection;
    @BindView(R.id.elv_question)
    ExpandableListView elvQuestion;
    @BindView(R.id.tv_num)
    TextView tvNum;
    QuestionBankAdapter adapter;
    List<QuestionCataInfo.CourseBean> list = new ArrayList<>();
    @BindView(R.id.cb_back)
    CheckBox cbBack;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_book_collection);
        // The adapter starts with the empty list; server results arrive later through
        // setListForAdapter.
        adapter = new QuestionBankAdapter(list, this);
        adapter.setType(4);
    }

    @Override
    public void setListener() {
        elvQuestion.setAdapter(adapter);
        emptyView.setEmptyText("暂无收藏");
        emptyView.setEmptyPic(R.drawable.zwsc);
        swipeCollection.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeCollection.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRefreshData();
            }
        });
        elvQuestion.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list has no child, so top falls back to 0 and refresh stays enabled. If
                // the first item is visible but scrolled up by 20px, top is -20 and refresh is
                // disabled, so a pull inside the first row scrolls the list instead.
                View topChildView = elvQuestion == null || elvQuestion.getChildCount() == 0 ? null : elvQuestion.getChildAt(0);
                int top = topChildView == null ? 0 : topChildView.getTop();
                swipeCollection.setEnabled(firstVisibleItem == 0 && top >= 0);
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("收藏");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the spinner from code does not fire the OnRefreshListener, so the data request
        // is started directly on the next line.
        if (!swipeCollection.isRefreshing()) {
            swipeCollection.setRefreshing(true);
        }
        getRefreshData();
    }

    /**
     * 刷新数据
     */
    private void getRefreshData() {
        // Without cached user info the user is fetched first; its tag-1 reply calls setViewData,
        // so the list is only requested once the mode is known.
        if (App.getInstance().getUserInfo() == null) {
            getUserInfo();
        } else {
            setViewData();
        }
    }

    @OnClick({R.id.cb_back, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_back:
                // A CheckBox toggles its checked state before the click reaches this handler, so
                // changeModel sends the newly chosen mode.
                changeModel();
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * 设置页面
     */
    private void setViewData() {
        // The box shows the stored mode; "1" stands for back mode.
        cbBack.setChecked(App.getInstance().getUserInfo().getBack_model().equals("1"));
        // Reached only when App holds user info, either from the start or after a successful tag-1
        // reply.
        getQuestion();
    }

    /**
     * 获取试题列表
     */
    private void getQuestion() {
        // Needed on the tag-1 path, where httpResponse has already turned the spinner off before
        // it calls setViewData.
        swipeCollection.setRefreshing(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        Observable<QuestionCataInfo> collections = RtRxOkHttp.getApiService().collectionList(createRequestBodyUtil.createRequestBody(map));
        // Tag 2 routes the reply to the list branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(collections, this, 2);
    }

    /**
     * 设置背题模式
     */
    private void changeModel() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // Sends "1" when checked and "2" otherwise, matching the "1" test used when the box is set
        // from the stored mode.
        map.put("back_model", cbBack.isChecked() ? "1" : "2");
        Observable<BaseModel> model = RtRxOkHttp.getApiService().changeModel(createRequestBodyUtil.createRequestBody(map));
        // Tag 3 routes the reply to the mode branch, where a failure or refusal puts the box back
        // to the stored mode.
        RtRxOkHttp.getInstance().createRtRx(model, this, 3);
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        Observable<BaseModel<UserInfo>> user = RtRxOkHttp.getApiService().getUserInfo(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 routes the reply to the user-info branch, which continues to setViewData when the
        // reply code is 1.
        RtRxOkHttp.getInstance().createRtRx(user, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Both indicators are stopped for every tag, whether it succeeded or failed; a tag-1
        // success turns the spinner back on through getQuestion.
        swipeCollection.setRefreshing(false);
        dismissLoading();
        // A mode change that failed or was refused puts the box back to the stored mode.
        if (tag == 3 && (!isSuccess || ((BaseModel) info).code != 1)) {
            cbBack.setChecked(App.getInstance().getUserInfo().getBack_model().equals("1"));
        }
        // Failed replies for tags 1 and 2 change nothing else, so the list keeps its previous
        // content.
        if (isSuccess) {
            switch (tag) {
                case 1:
                    BaseModel<UserInfo> userInfo = (BaseModel<UserInfo>) info;
                    if (userInfo.code == 1) {
                        // Caching the user lets later refreshes skip this request and go straight
                        // to setViewData.
                        App.getInstance().setUserInfo(userInfo.data);
                        setViewData();
                    }
                    break;
                case 2:
                    QuestionCataInfo question = (QuestionCataInfo) info;
                    if (question.getCode() == 1) {
                        // The empty view depends on the server's total string, not on the list
                        // size: a total of "0" shows it, and any other value hides it.
                        tvNum.setText(question.getTotal());
                        adapter.setListForAdapter(question.getCourse());
                        if (question.getTotal().equals("0")) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    BaseModel model = (BaseModel) info;
                    if (model.code == 1) {
                        UserInfo user = App.getInstance().getUserInfo();
                        // Takes the mode from the checkbox, whose state the server has just
                        // accepted. The same mode is also passed to App through setQuestionBack.
                        user.setBack_model(cbBack.isChecked() ? "1" : "2");
                        App.getInstance().setQuestionBack(cbBack.isChecked());
                        App.getInstance().setUserInfo(user);
                    }
                    break;
            }
        }
    }
}
