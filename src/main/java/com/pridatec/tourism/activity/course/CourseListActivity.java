package com.pridatec.tourism.activity.course;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.CourseAdapter;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CourseListInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

//课程搜索结果列表
public class CourseListActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.recy_course)
    RecyclerView recyCourse;
    @BindView(R.id.swip_list)
    SwipeRefreshLayout swipList;

    CourseAdapter adapter;
    CourseListInfo courseListInfo;

    //page
    private int page = 0;
    // Number of the newest list request; a reply to an older one is dropped.
    private int requests = 0;

    private String title;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this,R.color.white,true);
        setContentView(R.layout.activity_search_list);

        adapter = new CourseAdapter(R.layout.recy_home_list,null);

        // The title doubles as the search keyword sent in getData.
        title = getIntent().getStringExtra("title");

    }

    @Override
    public void setListener() {
        swipList.setColorScheme(R.color.colorPrimary);
        swipList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to 0 rather than 1 because getData increments before sending.
                page = 0;
                getData();
            }
        });

        recyCourse.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        recyCourse.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText(title);

        // The spinner is started by hand because this first load is not triggered by a swipe.
        swipList.setRefreshing(true);
        getData();
    }


    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    //搜索关键词
    private void getData(){
        // Page is raised before the request is built. After a refresh sets it to 0, the first
        // request asks for page 1 and the next load-more asks for page 2. A failed page is taken
        // back in httpResponse, so the next load-more asks for it again.
        page++;
        final int request = ++requests;
        Map<String,String> maps = new HashMap<>();
        maps.put("keywords",title);
        maps.put("page", page + "");
        // Page size 20 must match the last-page check in httpResponse.
        maps.put("listRows", "20");

        Observable<CourseListInfo> search = RtRxOkHttp.getApiService().searchKeyWords(createRequestBodyUtil.createRequestBody(maps));
        // Tag 1 routes the reply to case 1 in httpResponse, unless a refresh sent a newer request.
        RtRxOkHttp.getInstance().createRtRx(search, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                if (request == requests) {
                    CourseListActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        }, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Both indicators stop on every response, failed or not, so neither keeps spinning.
        adapter.loadMoreComplete();
        swipList.setRefreshing(false);
        if (isSuccess){
            switch (tag){
                case 1:
                    CourseListInfo pageInfo = (CourseListInfo) info;
                    // Only code 1 changes the list; other codes leave the shown rows as they were
                    // and take the page back.
                    if (pageInfo.getCode() == 1){
                        // Page 1 replaces the held result. Later pages are appended to its course
                        // list, so page 1 must have arrived first.
                        if (page == 1) {
                            courseListInfo = pageInfo;
                        } else {
                            courseListInfo.getCourse().addAll(pageInfo.getCourse());
                        }
                        adapter.setNewData(courseListInfo.getCourse());
                        // A short page marks the end. For example, 20 items allows another load,
                        // but 7 items stops load-more.
                        if(pageInfo.getCourse().size()<20){
                            adapter.loadMoreEnd();
                        }
                    } else {
                        page--;
                    }
                    break;
            }
        } else {
            page--;
        }
    }
}
