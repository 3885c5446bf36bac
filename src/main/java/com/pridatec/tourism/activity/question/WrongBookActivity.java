/*
 * Shows the signed-in user's wrong questions as a list of courses with a total count, plus two
 * check boxes that switch the back_model and remove flags on the server. Every resume and every
 * pull-to-refresh first makes sure App holds the user info, fetching it if it does not;
 * setViewData then sets the boxes from the cached flags and requests the list. All three requests
 * go through RtRxOkHttp with this activity as the listener, tagged 1 for user info, 2 for
 * questions and 3 for a flag change, and httpResponse branches on that tag. The cache changes only
 * when the server accepts a flag change.
 */
package com.pridatec.tourism.activity.question;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.QuestionListAdapter;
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

public class WrongBookActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_wrong)
    SwipeRefreshLayout swipeWrong;
    @BindView(R.id.elv_question)
    RecyclerView elvQuestion;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.cb_remove)
    CheckBox cbRemove;
    @BindView(R.id.cb_back)
    CheckBox cbBack;
    /**
     * Created in initView with no data and refilled by setNewData each time a tag 2 reply
     * succeeds. The item click reads the course id from it.
     */
    QuestionListAdapter adapter;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    List<QuestionCataInfo.CourseBean> list;

    public WrongBookActivity() {
        list = new ArrayList<>();
    }

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_book_wrong);
        // Passing null as the data starts the list empty until the first question reply arrives.
        adapter = new QuestionListAdapter(R.layout.item_question_first, null);
    }

    @Override
    public void setListener() {
        elvQuestion.setLayoutManager(new LinearLayoutManager(this));
        elvQuestion.setAdapter(adapter);
        swipeWrong.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        emptyView.setEmptyText("暂无错题");
        emptyView.setEmptyPic(R.drawable.zwct);
        // A pull runs the same path as onResume, without the spinner check.
        swipeWrong.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRefreshData();
            }
        });
        // position indexes adapter.getData(), which the last successful tag 2 reply replaced.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                // type 3 opens the section list in wrong-question mode
                startActivity(new Intent(WrongBookActivity.this, QuestionSectionActivity.class)
                        .putExtra("course_id", adapter.getData().get(position).getId())
                        .putExtra("type", 3));
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("错题本");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is switched on unless a pull has already started it. httpResponse switches
        // it off on every reply, whether it succeeded or failed.
        if (!swipeWrong.isRefreshing())
            swipeWrong.setRefreshing(true);
        getRefreshData();
    }

    private void getRefreshData() {
        // The boxes can't be set without cached user info, so that info is fetched first; its tag
        // 1 reply calls setViewData, which then asks for the questions. If that reply's code is
        // not 1, no question request is made on this pass.
        if (App.getInstance().getUserInfo() == null) {
            getUserInfo();
        } else
            setViewData();
    }

    @OnClick({R.id.cb_remove, R.id.cb_back, R.id.iv_title_left})
    public void onViewClicked(View view) {
        // Both boxes lead to the same request, which sends the state of both at once. A CheckBox
        // toggles itself before its click listener runs, so the request carries the new state.
        switch (view.getId()) {
            case R.id.cb_back:
                changeModel();
                break;
            case R.id.cb_remove:
                changeModel();
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    private void setViewData() {
        // "1" ticks a box and any other value clears it. A null flag throws here.
        cbBack.setChecked(App.getInstance().getUserInfo().getBack_model().equals("1"));
        cbRemove.setChecked(App.getInstance().getUserInfo().getRemove().equals("1"));
        getQuestion();
    }

    private void getQuestion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        Observable<QuestionCataInfo> observable = RtRxOkHttp.getApiService().getErrorQuestionNew(createRequestBodyUtil.createRequestBody(params));
        // Tag 2 sends the reply to the question branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(observable, this, 2);
    }

    private void changeModel() {
        // The loading overlay stays up while the change is pending, and httpResponse dismisses it.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        // A ticked box is sent as "1" and an unticked one as "2". setViewData reads these back,
        // treating any value except "1" as unticked.
        params.put("remove", cbRemove.isChecked() ? "1" : "2");
        params.put("back_model", cbBack.isChecked() ? "1" : "2");
        Observable<BaseModel> observable = RtRxOkHttp.getApiService().changeModel(createRequestBodyUtil.createRequestBody(params));
        RtRxOkHttp.getInstance().createRtRx(observable, this, 3);
    }

    private void getUserInfo() {
        // The overlay covers the fetch, and setViewData runs only once the reply is stored.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        Observable<BaseModel<UserInfo>> observable = RtRxOkHttp.getApiService().getUserInfo(createRequestBodyUtil.createRequestBody(params));
        RtRxOkHttp.getInstance().createRtRx(observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Both indicators are cleared first, for every tag and on failure too, so a failed request
        // does not leave a spinner running.
        swipeWrong.setRefreshing(false);
        dismissLoading();
        // A change that failed or was refused puts both boxes back to the cached flags.
        if (tag == 3 && (!isSuccess || ((BaseModel) info).code != 1)) {
            cbBack.setChecked(App.getInstance().getUserInfo().getBack_model().equals("1"));
            cbRemove.setChecked(App.getInstance().getUserInfo().getRemove().equals("1"));
        }
        if (isSuccess) {
            switch (tag) {
                case 1:
                    BaseModel<UserInfo> baseModel = (BaseModel<UserInfo>) info;
                    // When code is not 1, both the boxes and the list are left as they were.
                    if (baseModel.code == 1) {
                        App.getInstance().setUserInfo(baseModel.data);
                        setViewData();
                    }
                    break;
                case 2:
                    QuestionCataInfo questionCataInfo = (QuestionCataInfo) info;
                    if (questionCataInfo.getCode() == 1) {
                        // Whether the empty view shows depends only on total matching "0", not on
                        // how many courses came back. A total of "0" shows it, and "5" hides it.
                        tvNum.setText(questionCataInfo.getTotal());
                        adapter.setNewData(questionCataInfo.getCourse());
                        if ("0".equals(questionCataInfo.getTotal())){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // A refused request empties the list and shows the empty view, but tvNum
                        // keeps its previous text.
                        adapter.setNewData(new ArrayList<>());
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    BaseModel model = (BaseModel) info;
                    if (model.code == 1) {
                        // The cache is updated only after the server accepts the change. If the
                        // server rejects it, the boxes are put back to the flags the cache holds.
                        UserInfo userInfo = App.getInstance().getUserInfo();
                        userInfo.setBack_model(cbBack.isChecked() ? "1" : "2");
                        // App keeps a separate boolean for the back flag alongside the "1"/"2"
                        // string in UserInfo, and both are updated here.
                        App.getInstance().setQuestionBack(cbBack.isChecked());
                        userInfo.setRemove(cbRemove.isChecked() ? "1" : "2");
                        App.getInstance().setUserInfo(userInfo);
                    }
                    break;
            }
        }
    }
}
