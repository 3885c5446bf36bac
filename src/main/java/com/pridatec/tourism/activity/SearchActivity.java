/*
 * Search screen: the user enters a query, taps a hot-course tag or picks a history entry, and a
 * course list opens with that text as its "title" extra. Typed queries and tapped tags are first
 * saved to the search history, and changeRecycler then reloads the whole history into the list.
 * Hot tags come from the hotList request, answered through httpResponse, and each becomes a
 * TextView in the flow group. setListener creates the adapter that changeRecycler fills, so it
 * must run before setOthers.
 */
package com.pridatec.tourism.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.StringUtils;
import com.pridatec.mclibrary.views.FlowGroupView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.CourseListActivity;
import com.pridatec.tourism.adapter.SearchHistoryAdapter;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.HotInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.pridatec.tourism.utils.SharePrefeshUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchHistoryAdapter.CallBack, HttpRxListener {

    /**
     * Starts with a null list; changeRecycler supplies the stored history.
     */
    SearchHistoryAdapter adapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.flow_view_group)
    FlowGroupView flowViewGroup;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.tv_history_del)
    TextView tvHistoryDel;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void setListener() {
        tvHistoryDel.setOnClickListener(this);
        // tv_cancel is not a bound field, so it is looked up here.
        findView(R.id.tv_cancel).setOnClickListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setNestedScrollingEnabled(false);
        // The activity is also the adapter's CallBack, so history rows reach click and
        // changeRecycler.
        adapter = new SearchHistoryAdapter(this, null, R.layout.recy_search_history, this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        etSearch.setOnKeyListener(onKey);
        getHotNet();
        changeRecycler();
        // showLoading is paired with the dismissLoading in httpResponse, which runs on success and
        // failure alike.
        getHot();
    }

    private void getHot() {
        showLoading();
        Observable<HotInfo> hot = RtRxOkHttp.getApiService().hotList(createRequestBodyUtil.createRequestBody(new HashMap<String, String>()));
        RtRxOkHttp.getInstance().createRtRx(hot, this, 1);
    }

    View.OnKeyListener onKey = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the enter key's down event searches; its up event returns false and does not
            // search again.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                String content = StringUtils.getText(etSearch);
                // The field is cleared before the check, so even an empty entry clears it.
                etSearch.setText(null);
                if (TextUtils.isEmpty(content)) {
                    toastMsg("请输入搜索内容");
                } else {
                    SharePrefeshUtils.addSearchHistory(SearchActivity.this, content);
                    changeRecycler();
                    click(content);
                }
                // Returning true consumes the enter press, so the EditText does not handle it as
                // well.
                return true;
            }
            return false;
        }
    };


    private void getHotNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_history_del:
                SharePrefeshUtils.clearSearchHistory(this);
                changeRecycler();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * setMargins takes pixels and setTextSize(float) takes sp, so the 12 here is 12 px of margin
     * and 12 sp of text.
     */
    private void addTextView(HotInfo.CourseBean course) {
        TextView child = new TextView(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(12, 12, 12, 12);
        child.setLayoutParams(params);
        child.setBackgroundResource(R.drawable.flow_text_style);
        child.setText(course.getTitle());
        child.setTextSize(12);
        child.setTextColor(getResources().getColor(R.color.gray_555555));
        initEvents(child);
        flowViewGroup.addView(child);
    }


    private void initEvents(final TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tapped tag is saved to history just like typed input, then the list is
                // refreshed before opening the results.
                SharePrefeshUtils.addSearchHistory(SearchActivity.this, tv.getText().toString());
                changeRecycler();
                click(StringUtils.getText(tv));
            }
        });
    }

    @Override
    public void changeRecycler() {
        // Reloads the full stored history on every call, not just the newest entry.
        List<String> history = SharePrefeshUtils.getSearchHistory(this);
        adapter.setListToAdapter(history);
    }

    @Override
    public void click(String content) {
        // Every search path ends here; the query reaches the course list only as the "title"
        // extra.
        startActivity(new Intent(this, CourseListActivity.class).putExtra("title", content));
    }

    /**
     * Tags are appended without clearing the group, so each handled response adds its courses
     * after the existing ones.
     */
    private void setHotData(List<HotInfo.CourseBean> data) {
        for (HotInfo.CourseBean item : data) {
            addTextView(item);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Called before the success check, so the loading indicator closes even when the request
        // fails.
        dismissLoading();
        if (isSuccess) {
            // The tag is not checked; the hot request is the only one this activity sends with
            // itself as listener.
            HotInfo httpInfo = (HotInfo) info;
            if (httpInfo.getCode() == 1) {
                // Tags are built only when the reply's code is 1; otherwise the flow group stays
                // as it was.
                setHotData(httpInfo.getCourse());
            }
        }
    }
}
