/*
 * Shows the contents of a course package: a list of videos and a four-column grid of papers, with
 * counts in three headings. initView creates both adapters empty and reads the package id.
 * setListener sets up the two RecyclerViews and attaches the adapters. setOthers sends one
 * request, and its reply fills everything in httpResponse. Nested scrolling is turned off for both
 * lists.
 */
package com.pridatec.tourism.fragment.course;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.CoursePackagePAdapter;
import com.pridatec.tourism.adapter.CoursePackageVAdapter;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.PackageInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PackageCataFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.recy_course_video)
    RecyclerView recyCourseVideo;
    @BindView(R.id.tv_paper_num)
    TextView tvPaperNum;
    @BindView(R.id.recy_course_paper)
    RecyclerView recyCoursePaper;

    CoursePackageVAdapter vAdapter;
    CoursePackagePAdapter pAdapter;
    private String id;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_package_cata, null);
        id = getArguments().getString("id");
        // Passing null as data gives empty adapters until setNewData is called from the reply.
        vAdapter = new CoursePackageVAdapter(R.layout.recy_course_package_v, null);
        pAdapter = new CoursePackagePAdapter(R.layout.recy_course_package_p, null);
    }

    @Override
    public void setListener() {
        recyCourseVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off these lists do not pass scrolling to the parent; fixed size
        // lets the RecyclerView skip relayout of itself when only its items change.
        recyCourseVideo.setNestedScrollingEnabled(false);
        recyCourseVideo.setHasFixedSize(true);
        // Papers are laid out four per row, and the column math in the decoration below depends on
        // that count.
        recyCoursePaper.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyCoursePaper.setNestedScrollingEnabled(false);
        recyCoursePaper.setHasFixedSize(true);
        recyCoursePaper.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Every item gets 10dp above and below, so rows end up 20dp apart.
                outRect.top = Utils.dp2Px(getActivity(), 10.0F);
                outRect.bottom = Utils.dp2Px(getActivity(), 10.0F);
                // The column is position mod 4. For example, position 7 is column 3: 5dp left,
                // none right. Column 0 gets only a right gap. Columns 1 and 2 get 5dp on both
                // sides, so every gap between columns is 10dp.
                switch (itemPosition % 4) {
                    case 0:
                        outRect.left = 0;
                        outRect.right = Utils.dp2Px(getActivity(), 5.0F);
                        break;
                    case 3:
                        outRect.left = Utils.dp2Px(getActivity(), 5.0F);
                        outRect.right = 0;
                        break;
                    default:
                        outRect.left = Utils.dp2Px(getActivity(), 5.0F);
                        outRect.right = Utils.dp2Px(getActivity(), 5.0F);
                        break;
                }
            }
        });
        recyCourseVideo.setAdapter(vAdapter);
        recyCoursePaper.setAdapter(pAdapter);
    }

    @Override
    public void setOthers() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        Observable<PackageInfo> observable =
                RtRxOkHttp.getApiService().getPackageCata(
                        createRequestBodyUtil.createRequestBody(map));
        // Tag 1 is the only request this fragment sends; httpResponse handles no other tag.
        RtRxOkHttp.getInstance().createRtRx(observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // A failed request has no reply, and a reply after the views are unbound has nothing to
        // fill.
        if (!isSuccess || tvTitle == null) {
            return;
        }
        switch (tag) {
            case 1:
                PackageInfo packageInfo = (PackageInfo) info;
                if (packageInfo.getCode() == 1) {
                    // Counts come from the list sizes; for example 3 videos and 8 papers put both
                    // numbers in the title, 8 in the paper heading and 3 in the video heading.
                    int videoNum = packageInfo.getData().getShipin().size();
                    int paperNum = packageInfo.getData().getShiti().size();
                    // setNewData replaces any earlier list rather than appending, so a repeated
                    // reply does not duplicate items.
                    vAdapter.setNewData(packageInfo.getData().getShipin());
                    tvTitle.setText("视频（" + videoNum + "）试卷（" + paperNum + "）");
                    tvPaperNum.setText("试卷（" + paperNum + "）");
                    tvVideoNum.setText("视频（" + videoNum + "）");
                    pAdapter.setNewData(packageInfo.getData().getShiti());
                } else {
                    // A code other than 1 shows the server's msg and leaves the views and adapters
                    // unchanged.
                    toastMsg(packageInfo.getMsg());
                }
                break;
        }
    }
}
