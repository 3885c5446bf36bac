/*
 * Shows the question bank: a swipe-refreshable list of courses loaded from the server, plus three
 * entry buttons for practice, collection and the wrong-answer book. initView inflates the layout,
 * builds the empty adapter and registers on EventBus. setListener, which needs the bound views,
 * wires the list, refresh, empty view and item clicks, and setOthers starts the first load. Every
 * load goes through getData, whose tag-1 reply arrives in httpResponse; there, courses with no
 * questions are dropped before the list and empty view are updated. A UserInfoEvent triggers a
 * reload, and onDestroyView unregisters from the bus.
 */
package com.pridatec.tourism.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.activity.question.CollectionActivity;
import com.pridatec.tourism.activity.question.QuestionActivity;
import com.pridatec.tourism.activity.question.QuestionSectionActivity;
import com.pridatec.tourism.activity.question.WrongBookActivity;
import com.pridatec.tourism.adapter.QuestionListAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.QuestionCataInfo;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class QuestionFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sjlx)
    TextView tvSjlx;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.swipe_question)
    SwipeRefreshLayout swipeQuestion;
    @BindView(R.id.tv_book_wrong)
    TextView tvBookWrong;
    @BindView(R.id.elv_question)
    RecyclerView elvQuestion;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    QuestionListAdapter adapter;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_question, null);
        // The adapter starts with null data; rows appear only when httpResponse calls setNewData.
        adapter = new QuestionListAdapter(R.layout.item_question_first, null);
        // Paired with the unregister in onDestroyView, so UserInfoEvents reach this fragment only
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setListener() {

        elvQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        elvQuestion.setAdapter(adapter);
        emptyView.setEmptyText("暂无试题");
        emptyView.setEmptyPic(R.drawable.zwsc);

        // getColor resolves the resource to a colour int, which setColorSchemeColors expects; the
        // card fragments pass resource ids to setColorScheme instead.
        swipeQuestion.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeQuestion.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // position indexes the adapter's current data, which after a load holds only courses with
        // a nonzero question count; the section screen gets that course's ids and type 1.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                startActivity(new Intent(getActivity(), QuestionSectionActivity.class)
                        .putExtra("course_id", QuestionFragment.this.adapter.getData().get(position).getCourse_id())
                        .putExtra("paper_ids",QuestionFragment.this.adapter.getData().get(position).getPaper_ids())
                        .putExtra("type",1));
            }
        });
    }

    @Override
    public void setOthers() {
        tvTitle.setText("题库");
        // A load started from code does not show the spinner by itself, so it is turned on here;
        // httpResponse turns it off.
        if (!swipeQuestion.isRefreshing()) swipeQuestion.setRefreshing(true);
        getData();
    }

    /**
     * Delivered on the main thread, so getData and the view updates that follow run there; each
     * event reloads the list with the token current at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void userEventBus(UserInfoEvent userEvent) {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // Page 1 with 10000 rows fetches the whole course list in a single call, so there is no
        // paging.
        map.put("page", "1");
        map.put("listRows", "10000");
        Observable<QuestionCataInfo> courseInfo = RtRxOkHttp.getApiService()
                .getTikuNew(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 routes the reply to the case-1 branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(courseInfo, this, 1);
    }

    @OnClick({R.id.tv_sjlx, R.id.tv_collection, R.id.tv_book_wrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sjlx:
                // Practice opens QuestionActivity with type 2 and needs no token.
                startActivity(new Intent(getActivity(), QuestionActivity.class).putExtra("type",2));
                break;
            case R.id.tv_collection:
                // Collection needs a login: TextUtils.isEmpty treats a null or empty token alike
                // and sends the user to LoginSelectActivity with the login action instead.
                if(TextUtils.isEmpty( App.getInstance().getToken())){
                    startActivity(new Intent(getActivity(), LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
                }else{
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                }
                break;
            case R.id.tv_book_wrong:
                if(TextUtils.isEmpty( App.getInstance().getToken())){
                    startActivity(new Intent(getActivity(), LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
                }else{
                    startActivity(new Intent(getActivity(), WrongBookActivity.class));
                }
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Stopped on every reply, success or failure, so a failed request never leaves the spinner
        // running; on failure the list keeps its previous rows.
        swipeQuestion.setRefreshing(false);
        if (isSuccess) {
            switch (tag) {
                case 1:
                    QuestionCataInfo question = (QuestionCataInfo) info;
                    if (question.getCode() == 1) {
                        // Courses with a question count of 0 are removed in place through the
                        // iterator, so the loop can remove while it walks; for example counts 5,
                        // 0, 3 leave two rows.
                        Iterator<QuestionCataInfo.CourseBean> iterator = question.getCourse().iterator();
                        while (iterator.hasNext()) {
                            QuestionCataInfo.CourseBean course = iterator.next();
                            if (course.getTi_nums() == 0) {
                                iterator.remove();
                            }
                        }
                        adapter.setNewData(question.getCourse());
                        // emptyView is a separate view in the layout, not attached to the adapter,
                        // so its visibility must be set by hand after each load.
                        if (question.getCourse().size() < 1) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }

                    } else {
                        // A code other than 1 clears old rows rather than keeping stale data, and
                        // shows the empty view.
                        adapter.setNewData(new ArrayList<QuestionCataInfo.CourseBean>());
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the registration made in initView, so the bus no longer delivers events to this
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
