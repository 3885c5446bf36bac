/*
 * Shows the courses related to the course whose id arrives in the fragment arguments, and opens
 * CourseMainActivity when one of them is tapped. initView reads the arguments and builds the
 * adapter, and setListener attaches it with a layout chosen by type. setOthers then sends the
 * request, whose result comes back through httpResponse under tag 1. The adapter starts with no
 * data and is filled only when that response succeeds.
 */
package com.pridatec.tourism.fragment.course;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.adapter.CourseAdapter;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.bean.CourseListInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 相关课程
 */
public class CourseAboutFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.recy_about)
    RecyclerView recyAbout;
    CourseAdapter adapter;
    String id;
    private int type = 0;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_course_about, null);
        id = getArguments().getString("id");
        type = getArguments().getInt("type", 0);
        // A type of 0, which is also the default when the argument is absent, uses the
        // recy_course_about item layout and a two-column grid in setListener; any other value uses
        // recy_home_list and a vertical list.
        adapter = new CourseAdapter(type==0?R.layout.recy_course_about:R.layout.recy_home_list, null);
    }

    @Override
    public void setListener() {
        if(type==0)
            recyAbout.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        else
            recyAbout.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyAbout.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, and the id is turned into a String
                // extra by concatenation with an empty string, so an id of 12 is sent as "12".
                startActivity(new Intent(getActivity(), CourseMainActivity.class)
                        .putExtra("id", "" + ((CourseInfo) adapter.getData().get(position)).getId()));
            }
        });
    }

    @Override
    public void setOthers() {
        getAbout();
    }

    private void getAbout() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Observable<CourseListInfo> courseInfo = RtRxOkHttp.getApiService().getCourseAbout(
                createRequestBodyUtil.createRequestBody(map));
        // Tag 1 is the value httpResponse switches on, and the showLoading above is paired with
        // the dismissLoading there, which runs before isSuccess is checked.
        RtRxOkHttp.getInstance().createRtRx(courseInfo, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    CourseListInfo course = (CourseListInfo) info;

                    // setNewData replaces whatever the adapter held; a failed response leaves the
                    // current list unchanged.
                    adapter.setNewData(course.getCourse());
                    break;
            }
        }
    }

}
