/*
 * Course list screen with sorting and category filtering. It fetches the list in pages of 20
 * through RtRxOkHttp and the category tree once. Pull-to-refresh, a new sort and a new category
 * all reset page to 0 and call getData; load-more calls getData without a reset, so it asks for
 * the next page. Replies arrive in httpResponse by tag: 1 for the list, 2 for the categories. The
 * sort and category choices are kept in fields and sent with every list request.
 */
package com.pridatec.tourism.activity.course;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.SearchActivity;
import com.pridatec.tourism.adapter.CourseAdapter;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CourseListInfo;
import com.pridatec.tourism.bean.CourseVarify;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.pridatec.tourism.view.SelectPopupWindow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCourseActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView right_btn;
    @BindView(R.id.recy_course)
    RecyclerView recyCourse;
    @BindView(R.id.swip_list)
    SwipeRefreshLayout swipList;

    /**
     * Number of the newest page requested. getData increments it first, so resetting it to 0 makes
     * the next request page 1. A failed request takes its page back.
     */
    private int page = 0;
    // Number of the newest list request; a reply to an older one (refresh, filter, sort) is dropped.
    private int requests = 0;
    /**
     * Created in initView with no data. setListener attaches it to the list, so initView must run
     * before setListener.
     */
    CourseAdapter adapter;
    /**
     * Holds the accumulated list. A page-1 reply replaces it; later pages append to its course
     * list.
     */
    CourseListInfo courseListInfo;
    @BindView(R.id.sort_tv)
    TextView sort_tv;
    @BindView(R.id.course_tv)
    TextView course_tv;
    @BindView(R.id.select_tv)
    TextView select_tv;

    private SelectPopupWindow sortPopwindow;
    /**
     * The chosen index is both the label shown and the sort key sent. Index 0 sends an empty px,
     * and any other index sends its number as text; for example, index 3 sends px "3".
     */
    public String[] sort_str = {"综合排序", "好评率", "人气排行", "价格最低", "价格最高"};
    /**
     * These three start empty, meaning no sort and no category filter. They are sent unchanged
     * with every list request.
     */
    private String sort_tag = "";
    private String class_top = "";
    private String class_secondary = "";
    /**
     * The category tree, with a catch-all entry at position 0. It is null until the category reply
     * arrives.
     */
    public List<CourseVarify.CourseInfo> infoList;
    private SelectPopupWindow allCoursePopwindow;

    @Override
    public void initView() {
        setContentView(R.layout.activity_all_course);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        // Starts with no items. The first successful page-1 reply supplies the list through
        // setNewData.
        adapter = new CourseAdapter(R.layout.recy_home_list, null);
    }

    @Override
    public void setListener() {
        swipList.setColorScheme(R.color.colorPrimary);
        swipList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes getData ask for page 1, so the reply replaces the shown
                // list instead of appending to it.
                page = 0;
                getData();
            }
        });
        recyCourse.setLayoutManager(new LinearLayoutManager(this));
        // Load-more keeps the current page, so getData asks for the next one.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        recyCourse.setAdapter(adapter);

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AllCourseActivity.this, SearchActivity.class));
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("课程列表");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setImageResource(R.drawable.sousuo);
        // Shows the refresh indicator before the first load. The category request and the page-1
        // list request are sent back to back and answered independently.
        swipList.setRefreshing(true);
        getCoursetype();
        getData();

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The load-more and refresh indicators stop on every reply that reaches here, including
        // the category reply and failures.
        adapter.loadMoreComplete();
        swipList.setRefreshing(false);
        if (isSuccess) {
            switch (tag) {
                case 1:
                    CourseListInfo pageInfo = (CourseListInfo) info;
                    if (pageInfo.getCode() == 1) {
                        // Page 1 replaces the data; a later page appends. For example, a 20-item
                        // page 2 added to a 20-item page 1 gives 40 rows.
                        if (page == 1) {
                            courseListInfo = pageInfo;
                        } else {
                            courseListInfo.getCourse().addAll(pageInfo.getCourse());
                        }
                        adapter.setNewData(courseListInfo.getCourse());
                        // A short page ends loading. With 7 items, loadMoreEnd runs at once. With
                        // exactly 20 items, one more request is made, and a later short or empty
                        // page ends it.
                        if (pageInfo.getCourse().size() < 20)
                            adapter.loadMoreEnd();
                    } else {
                        // A reply with a code other than 1 gives the page number back, so the next
                        // load-more asks for the same page again.
                        page--;
                    }
                    break;
                case 2:
                    CourseVarify varifyBean = (CourseVarify) info;
                    if (varifyBean.getCode() == 1 && varifyBean.getCourse()!=null) {
                        List<CourseVarify.CourseInfo> list = varifyBean.getCourse();
                        infoList = new ArrayList<>();
                        List<CourseVarify.CourseInfo> two = new ArrayList<>();
                        // The catch-all entry lists itself as its only child. Choosing it
                        // therefore takes both class_top and class_secondary from that one entry.
                        CourseVarify.CourseInfo all = new CourseVarify.CourseInfo();
                        all.setName("不限");
                        two.add(all);
                        all.setTwo(two);
                        infoList.add(all);
                        // Server categories follow from position 1, so a popup position is a
                        // direct index into infoList.
                        for (CourseVarify.CourseInfo bean : list) {
                            infoList.add(bean);
                        }
                        // A popup built before the categories arrived is built again with them.
                        allCoursePopwindow = null;
                    }
                    break;
            }
        } else if (tag == 1) {
            // Only a failed list request gives back its page. A failed category request leaves
            // infoList as it was.
            page--;
        }
    }

    @OnClick({R.id.rl_sort, R.id.course_tv, R.id.iv_title_left, R.id.rl_all, R.id.sort_tv, R.id.select_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
            case R.id.course_tv:
                // The popup is built on first use from whatever infoList holds at that moment. It
                // is built again after the categories arrive, because the category branch sets it
                // to null.
                if (allCoursePopwindow == null)
                    allCoursePopwindow = new SelectPopupWindow(infoList, this, selectCategory);
                // Set on every open. Dismissing the popup restores the tab's normal text color.
                allCoursePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        course_tv.setTextColor(getResources().getColor(R.color.gray_333333));
                    }
                });
                course_tv.setTextColor(getResources().getColor(R.color.blue_5facf6));

                // From API 24 on, the popup height is set to the screen height minus the tab's
                // visible bottom edge. For example, a 1920-pixel screen with the tab ending at 400
                // gives 1520. Older versions keep the popup's own height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    course_tv.getGlobalVisibleRect(visibleFrame);
                    int height = course_tv.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    allCoursePopwindow.setHeight(height);
                    allCoursePopwindow.showAsDropDown(course_tv, -5, 10);
                } else {
                    allCoursePopwindow.showAsDropDown(course_tv, -5, 10);
                }
                break;
            case R.id.rl_sort:
            case R.id.sort_tv:
                // The sort popup is created once from sort_str. Its choice arrives in
                // sortCategory.
                if (sortPopwindow == null)
                    sortPopwindow = new SelectPopupWindow(sort_str, this, sortCategory);
                sortPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sort_tv.setTextColor(getResources().getColor(R.color.gray_333333));
                    }
                });
                sort_tv.setTextColor(getResources().getColor(R.color.blue_5facf6));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    sort_tv.getGlobalVisibleRect(visibleFrame);
                    int height = sort_tv.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    sortPopwindow.setHeight(height);
                    sortPopwindow.showAsDropDown(sort_tv, -5, 10);
                } else {
                    sortPopwindow.showAsDropDown(sort_tv, -5, 10);
                }
                break;


            case R.id.iv_title_left:
                finish();
                break;
        }
    }


    private SelectPopupWindow.SelectCategory selectCategory = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int parentSelectposition, int childrenSelectposition) {
            // A new filter restarts paging, so the filtered list is fetched from page 1 and
            // replaces the current one.
            page = 0;
            // The top class comes from the chosen parent entry, and the secondary class and label
            // come from its chosen child.
            class_top = infoList.get(parentSelectposition).getId();
            class_secondary = infoList.get(parentSelectposition).getTwo().get(childrenSelectposition).getId();
            String seconed_text = infoList.get(parentSelectposition).getTwo().get(childrenSelectposition).getName();
            course_tv.setTextColor(getResources().getColor(R.color.gray_333333));
            course_tv.setText(seconed_text);
            swipList.setRefreshing(true);
            getData();
        }
    };

    private SelectPopupWindow.SelectSingleCategory sortCategory = new SelectPopupWindow.SelectSingleCategory() {
        @Override
        public void selectSingleCategory(int id) {
            page = 0;
            sort_tv.setText(sort_str[id]);

            // Index 0 clears the sort key, so the server gets an empty px.
            if (id == 0)
                sort_tag = "";
            else
                sort_tag = String.valueOf(id);
            sort_tv.setTextColor(getResources().getColor(R.color.gray_333333));
            swipList.setRefreshing(true);
            getData();
            // The sort popup is dismissed after a choice. The category callback does not dismiss
            // its popup here.
            if (sortPopwindow != null) {
                sortPopwindow.dismiss();
            }
        }
    };

    private void getCoursetype() {
        Map<String, String> map = new HashMap<>();
        map.put("groupid", "2");

        // Sends groupid 2. Tag 2 routes the reply to the category branch of httpResponse.
        Observable<CourseVarify> observable = RtRxOkHttp.getApiService().getCourseVerify(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, this, 2);
    }

    private void getData() {
        // Incremented before sending, so page holds the number of the newest request, which
        // httpResponse compares with 1. Only the newest request's reply reaches httpResponse.
        page++;
        // Stored in a final local so the listener below can compare it with the latest request
        // number when the reply arrives.
        final int request = ++requests;
        Map<String, String> map = new HashMap<>();
        map.put("px", sort_tag);
        map.put("class_top", class_top);
        map.put("class_secondary", class_secondary);
        // listRows 20 matches the page-size check in httpResponse that decides when loading ends.
        map.put("page", "" + page);
        map.put("listRows", "20");
        Observable<CourseListInfo> observable = RtRxOkHttp.getApiService()
                .getAllCourse(createRequestBodyUtil.createRequestBody(map));
        // A reply that is dropped as stale neither changes page nor stops the indicators; the
        // newer request's reply does both.
        RtRxOkHttp.getInstance().createRtRx(observable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                if (request == requests) {
                    AllCourseActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        }, 1);
    }
}
