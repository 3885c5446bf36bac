/*
 * Lets the user pick an area for the course list. It loads all areas from the server, groups them
 * by the first letter of their pinyin and shows the groups in a list with a letter sidebar.
 * httpResponse fills cities and then relies on searchAdapter and adapter from setListener.
 * dealCityList builds a sorted letter map, setList turns it into the mCities groups and the keys
 * letters, and setSidebar rebuilds the sidebar from those letters. Tapping the current city opens
 * CourseInfoListActivity with the matching area id.
 */
package com.pridatec.tourism.activity.train;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.train.adapter.ListAdapter;
import com.pridatec.tourism.activity.train.adapter.ListSelectAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CityABC;
import com.pridatec.tourism.bean.CityBean;
import com.pridatec.tourism.bean.SelectAreaBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.pridatec.tourism.view.SideBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * 选择地区
 */
public class SelectUserAreaActivity extends BaseActivity implements HttpRxListener, SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.ll_city_sidebar)
    LinearLayout llCitySidebar;
    @BindView(R.id.tv_city_letter)
    TextView tvCityLetter;
    @BindView(R.id.local_city)
    TextView local_city;

    /**
     * Letters of the groups now shown, in sorted order; the sidebar is built from this list.
     */
    private List<String> keys = new ArrayList<>();
    /**
     * Flat list of every area from the server, in reply order; used for name lookup and by
     * searchAdapter.
     */
    private List<CityBean> cities = new ArrayList<>();
    /**
     * Grouped form of cities, one entry per first letter, backing the main list adapter.
     */
    private List<CityABC> mCities = new ArrayList<>();
    private ListSelectAdapter adapter;
    private ListAdapter searchAdapter;
    private ListAdapter.OnItemClickListener onItemClickListener;

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_user_area);

        StatusbarUtil.setBgColorLight(this, R.color.white, true);
    }

    @Override
    public void setListener() {
        // The listener is made once and shared by both adapters.
        if (onItemClickListener == null) {
            onItemClickListener = new ListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Toast.makeText(SelectUserAreaActivity.this, "第" + position + "个位置城市为：" + cities.get(position).getName(), Toast.LENGTH_SHORT).show();
                }
            };
        }
        adapter = new ListSelectAdapter(mCities, this, onItemClickListener);
        lvCity.setAdapter(adapter);
        searchAdapter = new ListAdapter(cities, this, onItemClickListener);

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("选择地区");

        local_city.setText(App.getInstance().getCity());
        getListDate();
    }

    @OnClick({R.id.iv_title_left, R.id.local_city, R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_location:
            case R.id.local_city:
                // The shown city name is matched exactly against the loaded areas; with no match,
                // or before the list arrives, area_id is sent as an empty string.
                String local_area = local_city.getText().toString().trim();
                String areaId = "";
                for (CityBean data : cities) {
                    if (data.getName().equals(local_area)) {
                        areaId = data.getId();
                        break;
                    }
                }
                startActivity(new Intent(this, CourseInfoListActivity.class).putExtra("area_id", areaId));
                break;
        }
    }

    private void getListDate() {
        showLoading();
        HashMap map = new HashMap();
        // The request body is built from an empty map, and the reply returns with tag 1.
        Observable<SelectAreaBean> cityList = RtRxOkHttp.getApiService().getAreaData(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(cityList, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    SelectAreaBean cityInfo = (SelectAreaBean) info;
                    if (cityInfo.getCode() == 1) {
                        // Each server row becomes a CityBean; a reply whose code is not 1 leaves
                        // the lists untouched.
                        for (SelectAreaBean.AreaInfo data : cityInfo.getData()) {
                            CityBean bean = new CityBean();
                            // The area with id "25" gets a fixed pinyin in place of the server's;
                            // all others keep theirs.
                            if (data.getId().equals("25")) {
                                bean.setPinyin("shanxisheng");
                            }else {
                                bean.setPinyin(data.getPinyin());
                            }
                            bean.setId(data.getId());
                            bean.setName(data.getName());
                            cities.add(bean);
                        }
                        searchAdapter.setListForAdapter(cities);
                        dealCityList();
                    }
            }
        }
    }


    private void dealCityList() {
        TreeMap<String, List<CityBean>> cityAbcs = new TreeMap<>();
        for (CityBean cityBean : cities) {
            // The group key is the uppercased first pinyin character, so each pinyin must hold at
            // least one character. TreeMap keeps the keys sorted, e.g. pinyin "abc" and "azz" both
            // land under A, ahead of any B group.
            String first = cityBean.getPinyin().substring(0, 1).toUpperCase();
            if (cityAbcs.containsKey(first) && cityAbcs.get(first) != null) {
                List<CityBean> cityBeanList = cityAbcs.get(first);
                cityBeanList.add(cityBean);
            } else {
                List<CityBean> cityBeanList = new ArrayList<>();
                cityBeanList.add(cityBean);
                cityAbcs.put(first, cityBeanList);
            }
        }
        setList(cityAbcs);
    }

    /**
     * treeMap 里装的是城市按首字母的分类，A ，B。。。。
     */
    private void setList(TreeMap<String, List<CityBean>> mList) {
        if (mList != null && mList.size() > 0) {
            Set<String> keySet = mList.keySet();
            Object[] keys = keySet.toArray();

            // Both lists are cleared only when new groups exist, so an empty map leaves the
            // previous groups on screen.
            if (keys.length > 0) {
                mCities.clear();
                this.keys.clear();

                //CityABC存放A ，B。。城市分组
                CityABC cityABC;
                List<CityBean> cityBeans;
                for (Object key : keys) {
                    cityBeans = mList.get(key.toString());
                    if (cityBeans != null && cityBeans.size() > 0) {
                        cityABC = new CityABC();
                        cityABC.setFirst((String) key);
                        this.keys.add((String) key);
                        cityABC.setCityBeanList(cityBeans);
                        mCities.add(cityABC);
                    }
                }
            }
        }
        // keys here is the field of letters; the Object[] of the same name lives only inside the
        // if block.
        setSidebar(keys);
        adapter.notifyDataSetChanged();
    }

    /**
     * 用来设置每个城市首字母分组
     */
    private void setSidebar(List<String> keys) {
        // The old sidebar is removed first so repeated loads do not stack bars.
        int childCount = llCitySidebar.getChildCount();
        if (childCount > 0) {
            llCitySidebar.removeAllViews();
        }
        String[] str = new String[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            str[i] = keys.get(i);
        }
        SideBar sideBar = new SideBar(this, str);
        sideBar.setTextView(tvCityLetter);
        // Fixed width of 40 dp, converted to pixels, and full parent height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(Utils.dp2Px(this, 40), ViewGroup.LayoutParams.MATCH_PARENT);
        sideBar.setLayoutParams(params);
        llCitySidebar.addView(sideBar);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(int position, String s) {
        try {
            // The sidebar's position goes straight to setSelection; any exception is printed and
            // otherwise ignored.
            lvCity.setSelection(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
