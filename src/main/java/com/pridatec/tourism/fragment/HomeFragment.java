/*
 * Runs the home screen: a banner, a two-column recommended grid, and two course sections, each
 * with a row of sub-category tabs. One request fills all of these, and pull-to-refresh repeats it.
 * initView inflates the layout, creates the adapters and registers with EventBus. setListener
 * wires the lists, banner, title fade and refresh. setOthers starts the first load and shows the
 * city. Every network reply comes back through httpResponse, where the request tag (1 home, 2
 * first section, 3 second section) picks the views to update. Checking a tab reloads only that
 * tab's section. The city label comes from a saved preference, the app's location, or the city
 * chooser's result.
 */
package com.pridatec.tourism.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.CityChooseActivity;
import com.pridatec.tourism.activity.SearchActivity;
import com.pridatec.tourism.activity.course.AllCourseActivity;
import com.pridatec.tourism.adapter.CourseAdapter;
import com.pridatec.tourism.adapter.HomeBannerAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.CourseListInfo;
import com.pridatec.tourism.bean.HomeInfo;
import com.pridatec.tourism.event.CityInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.pridatec.tourism.view.CustomRadioButton;
import com.pridatec.tourism.view.MaxRecyclerView;
import com.pridatec.tourism.view.NestHorizontalSwipe;
import com.pridatec.tourism.view.SpaceItemDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends BaseFragment implements HttpRxListener,CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.recy_recommend)
    RecyclerView recyCommend;
    @BindView(R.id.rg_home_occu)
    RadioGroup rgHomeOccu;
    @BindView(R.id.rg_home_hotel)
    RadioGroup rgHomeHotel;
    @BindView(R.id.swipe_refresh)
    NestHorizontalSwipe swipeRefreshLayout;
    @BindView(R.id.recy_occu)
    MaxRecyclerView recyOccu;
    @BindView(R.id.recy_hotel)
    MaxRecyclerView recyHotel;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.ve_title)
    View veTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;

    /**
     * recommendAdapter feeds the recommended grid; occuAdapter the first section (rgHomeOccu);
     * hotelAdapter the second section (rgHomeHotel).
     */
    CourseAdapter recommendAdapter,occuAdapter,hotelAdapter;
    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_home, null);

        // Adapters start with no data and stay empty until setData or a section reply supplies a
        // list.
        recommendAdapter=new CourseAdapter(R.layout.recy_home_recommend,null);
        occuAdapter=new CourseAdapter(R.layout.recy_home_occu,null);
        hotelAdapter=new CourseAdapter(R.layout.recy_home_hotel,null);

        // Registration here is what lets onEventMainThread receive CityInfo; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setListener() {
        recyCommend.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyCommend.addItemDecoration(new SpaceItemDecoration(Utils.dp2Px(getActivity(), 7)));
        recyCommend.setAdapter(recommendAdapter);
        // Nested scrolling is off so the lists scroll with the outer NestedScrollView instead of
        // on their own.
        recyCommend.setNestedScrollingEnabled(false);

        recyHotel.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyHotel.setNestedScrollingEnabled(false);
        recyHotel.setAdapter(hotelAdapter);

        recyOccu.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyOccu.setNestedScrollingEnabled(false);
        recyOccu.setAdapter(occuAdapter);

        banner.setPageIndicator(new int[]{R.drawable.dot_home_default, R.drawable.dot_home_select});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        scView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade the title bar in over the first 220dp of scrolling
                float f=scrollY / (float)Utils.dp2Px(getActivity(), 220);
                // For example, if 220dp is 660px, scrollY 330 gives alpha 0.5, and any scrollY
                // past 660 is clamped to fully opaque.
                veTitle.setAlpha(f>1?1:f);
            }
        });

        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull reloads the whole home payload; httpResponse hides the spinner
                        // when any reply arrives.
                        getHomeData();
                    }
                });
    }

    private void getHomeData(){
        // The home request sends an empty parameter map.
        Map<String,Object> map = new HashMap<>();

        Observable<HomeInfo> observable = RtRxOkHttp.getApiService().getHomeInfo(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 routes the reply to the setData branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(observable,HomeFragment.this, 1);
    }

    @Override
    public void setOthers() {
        // Setting refreshing in code does not fire the refresh listener, so getHomeData is also
        // called directly.
        swipeRefreshLayout.setRefreshing(true);
        getHomeData();
        solveCity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void solveCity(){
        // A city saved under "cityName" takes priority; the default value means the user has not
        // picked one yet.
        String city=SPUtils.getString(getActivity(),"cityName","全国");
        if (city.equals("全国")) {
            // Without coarse location permission the label stays unchanged and the method returns
            // early, skipping the final log.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED ){
                Log.e("HomeFragment","定位权限申请");
                return;
            }else {
                // A city already known to the app is shown at once; otherwise a location request
                // is made, and onEventMainThread reruns this method when a CityInfo event arrives.
                if (!TextUtils.isEmpty(App.getInstance().getCity())) {
                    tvAddress.setText(App.getInstance().getCity());
                } else
                    App.getInstance().requestLocation();
            }
        }else {
            tvAddress.setText(city);
        }
        Log.e("HomeFragment","定位权限申请通过");
    }

    private void addTab(RadioGroup rg,HomeInfo.CourseBeanX info){
        // Old tabs and the group tag are cleared so a refresh does not duplicate tabs. The null
        // tag also makes onCheckedChanged ignore checks fired while the row is being rebuilt.
        rg.removeAllViews();
        rg.setTag(null);
        for (HomeInfo.CourseBeanX.TwoBean twoBean : info.getTwo()) {
            CustomRadioButton radioButton=new CustomRadioButton(getActivity());
            radioButton.setText(twoBean.getName());
            radioButton.setBackgroundColor(getResources().getColor(R.color.white));
            radioButton.setButtonDrawable(null);
            radioButton.setCompoundDrawablePadding(Utils.dp2Px(getActivity(),12));
            radioButton.setPadding(Utils.dp2Px(getActivity(),5),0,Utils.dp2Px(getActivity(),8),0);
            ColorStateList csl = getResources().getColorStateList(R.drawable.home_tab_txt);
            if (csl != null) {
                radioButton.setTextColor(csl);
            }
            radioButton.setOnCheckedChangeListener(this);
            Drawable drawable = getResources().getDrawable(R.drawable.home_bottom);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(null, null, null, drawable);
            // The sub-category id is stored as a string on each tab and read back as
            // class_secondary.
            radioButton.setTag(""+twoBean.getId());
            rg.addView(radioButton);

            // The first tab is checked while the group tag is still null, so it fires no request.
            // Its list was already filled from the home reply.
            if (rg.getChildCount()==1)
                radioButton.setChecked(true);
        }

        // Setting the parent id only after all tabs exist turns on tab-driven requests for this
        // group.
        rg.setTag(""+info.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner pages every 4000 ms while visible and stops in onPause.
        banner.startTurning(4000);

    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @OnClick({R.id.find_all_layout,R.id.ll_search,R.id.tv_address})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_address:
                intent = new Intent(getActivity(), CityChooseActivity.class);
                // Request code 1 is matched in onActivityResult to take the chosen city.
                startActivityForResult(intent,1);
                break;
            case R.id.find_all_layout:
                startActivity(new Intent(getActivity(), AllCourseActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CityInfo cityInfo) {
        solveCity();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The spinner and loading dialog are cleared for every reply, including failures.
        swipeRefreshLayout.setRefreshing(false);
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    HomeInfo homeInfo=(HomeInfo) info;
                    // Only a non-null reply with code 1 updates the screen; others leave the
                    // current data in place.
                    if (info!=null && homeInfo.getCode()==1){
                        setData(homeInfo);
                    }
                    break;
                case 2:
                    CourseListInfo courseListInfo=(CourseListInfo) info;
                    if (info!=null && courseListInfo.getCode()==1){
                        occuAdapter.setNewData(courseListInfo.getCourse());
                    }
                    break;
                case 3:
                    CourseListInfo hotelListInfo=(CourseListInfo) info;
                    if (info!=null && hotelListInfo.getCode()==1){
                        hotelAdapter.setNewData(hotelListInfo.getCourse());
                    }
                    break;
            }
        }
    }

    private void setData(HomeInfo homeInfo) {
        banner.setPages(new CBViewHolderCreator<HomeBannerAdapter>() {
            @Override
            public HomeBannerAdapter createHolder() {
                return new HomeBannerAdapter();
            }
        }, homeInfo.getBanner());

        recommendAdapter.setNewData(homeInfo.getTuijian());

        // The payload must hold at least two course groups; index 0 feeds the first section and
        // index 1 the second.
        HomeInfo.CourseBeanX question = homeInfo.getCourse().get(0);
        tvQuestionTitle.setText(question.getName());
        occuAdapter.setNewData(question.getCourse());
        addTab(rgHomeOccu,question);

        HomeInfo.CourseBeanX course = homeInfo.getCourse().get(1);
        tvCourseTitle.setText(course.getName());
        hotelAdapter.setNewData(course.getCourse());
        addTab(rgHomeHotel,course);

        // The scroll view becomes visible only after the first successful home load.
        if (scView.getVisibility()!=View.VISIBLE)
            scView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the newly checked button acts; the uncheck event of the previous tab is ignored, so
        // a switch sends one request.
        if (b){
            Object tag = ((RadioGroup) compoundButton.getParent()).getTag();
            if (tag!=null) {
                // The group's tag is the parent category id set at the end of addTab.
                String pid = tag.toString();
                String cid = compoundButton.getTag().toString();
                showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("class_top", pid);
                map.put("class_secondary", cid);

                // Request tag 2 refreshes the first section, 3 the second
                Observable<CourseListInfo> observable = RtRxOkHttp.getApiService().getHomeInfoType(createRequestBodyUtil.createRequestBody(map));
                // The reply tag is chosen by whether the parent id matches the first section's
                // group tag.
                RtRxOkHttp.getInstance().createRtRx(observable, HomeFragment.this, rgHomeOccu.getTag().toString().equals(pid)?2:3);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the label and saved city unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                String city = data.getStringExtra("city");
                tvAddress.setText(city);
                // Saving under "cityName" makes solveCity show this city on later loads instead of
                // locating.
                SPUtils.saveString(getActivity(),"cityName",city);
                break;
        }
    }
}
