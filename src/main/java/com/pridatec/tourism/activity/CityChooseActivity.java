/*
 * Shows a city picker grouped by the first letter of each city's pinyin, with a letter sidebar for
 * jumping between groups. setOthers starts one network request, and its response fills cities.
 * dealCityList buckets those cities into a sorted map, and setList turns the map into the CityABC
 * rows and the key letters that the grouped adapter and the sidebar both use. Each group row nests
 * a ListAdapter of its cities, and tapping a city returns its name in the result intent under
 * "city" and closes the screen.
 */
package com.pridatec.tourism.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridatec.mclibrary.basic.BasicAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.NestListView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CityABC;
import com.pridatec.tourism.bean.CityBean;
import com.pridatec.tourism.bean.CityInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.pridatec.tourism.view.SideBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * 选择城市
 */
public class CityChooseActivity extends BaseActivity implements HttpRxListener, SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {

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

    /**
     * Letters of the groups, kept in the same order as mCities so that a sidebar index matches a
     * row position in lvCity.
     */
    private List<String> keys = new ArrayList<>();
    /**
     * Flat list of every city received; it is appended to on each successful response and shared
     * with searchAdapter.
     */
    private List<CityBean> cities = new ArrayList<>();
    /**
     * One entry per letter group; adapter holds this list, so it is refilled in place rather than
     * replaced.
     */
    private List<CityABC> mCities = new ArrayList<>();
    private ListSelectAdapter adapter;
    private ListAdapter searchAdapter;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_city_choose);
    }

    @Override
    public void setListener() {
        // adapter holds mCities itself, so a later clear and add on that list followed by
        // notifyDataSetChanged refreshes the screen; lvCity must already be bound at this point.
        adapter = new ListSelectAdapter(mCities, this);
        lvCity.setAdapter(adapter);
        // searchAdapter wraps cities and keeps its own copy of them for filtering.
        searchAdapter = new ListAdapter(cities, this);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("城市选择");
        // Loading starts only after the title bar is set; the response handler fills the lists.
        getListDate();
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * 获取列表数据
     */
    private void getListDate() {
        // The loading indicator is dismissed in httpResponse whatever the outcome.
        showLoading();
        HashMap map = new HashMap<>();
        // The request body is built from an empty map, so no parameters are sent.
        Observable<CityInfo> cityList = RtRxOkHttp.getApiService().getCityList(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 identifies this request in httpResponse, and the activity itself receives the
        // callback.
        RtRxOkHttp.getInstance().createRtRx(cityList, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        // Failed requests and codes other than 1 leave the lists untouched, so the screen stays
        // empty.
        if (isSuccess) {
            switch (tag) {
                case 1:
                    CityInfo cityInfo = (CityInfo) info;
                    if (cityInfo.getCode() == 1) {
                        // cities is appended to, not cleared first.
                        cities.addAll(cityInfo.getCourse());
                        // Passing cities refreshes searchAdapter's list and its filter snapshot
                        // before the grouping runs.
                        searchAdapter.setListForAdapter(cities);
                        dealCityList();
                    }
                    break;
            }
        }
    }

    /**
     * 处理城市列表
     */
    private void dealCityList() {
        // TreeMap keeps the letter keys in ascending order, which sets the order of both the
        // groups and the sidebar letters.
        TreeMap<String, List<CityBean>> cityAbcs = new TreeMap<>();
        for (CityBean cityBean : cities) {
            // Requires a non-empty pinyin. For example, "beijing" and "Baoding" both key to "B"
            // and "shanghai" keys to "S", giving group B with two cities in arrival order, then
            // group S.
            String first = cityBean.getPinyin().substring(0, 1).toUpperCase();
            List<CityBean> cityBeanList;
            // An existing bucket gets the city appended; otherwise a new one-element list is
            // stored under that letter.
            if (cityAbcs.containsKey(first) && cityAbcs.get(first) != null) {
                cityBeanList = cityAbcs.get(first);
                cityBeanList.add(cityBean);
            } else {
                cityBeanList = new ArrayList<>();
                cityBeanList.add(cityBean);
                cityAbcs.put(first, cityBeanList);
            }
        }
        setList(cityAbcs);
    }

    /**
     * 设置数据
     */
    private void setList(TreeMap<String, List<CityBean>> mList) {
        // With a null or empty map, the old rows and keys are kept, but the sidebar is still
        // rebuilt and the list refreshed below.
        if (mList != null && mList.size() > 0) {
            Set<String> keySet = mList.keySet();
            Object[] keys = keySet.toArray();
            if (keys.length > 0) {
                mCities.clear();
                this.keys.clear();
                for (Object key : keys) {
                    List<CityBean> letterCities = mList.get(key.toString());
                    // Empty groups get neither a row nor a sidebar letter, so keys and mCities
                    // stay the same length.
                    if (letterCities != null && letterCities.size() > 0) {
                        CityABC cityABC = new CityABC();
                        cityABC.setFirst(key.toString());
                        this.keys.add(key.toString());
                        cityABC.setCityBeanList(letterCities);
                        mCities.add(cityABC);
                    }
                }
            }
        }
        setSidebar(this.keys);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置侧边栏导航
     */
    private void setSidebar(List<String> keys) {
        // Removing the previous sidebar first means repeated calls leave only one sidebar in
        // place.
        int childCount = llCitySidebar.getChildCount();
        if (childCount > 0) {
            llCitySidebar.removeAllViews();
        }

        String[] letters = new String[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            letters[i] = keys.get(i);
        }
        // tvCityLetter is handed to the sidebar to show the letter being touched.
        SideBar sideBar = new SideBar(this, letters);
        sideBar.setTextView(tvCityLetter);
        // The sidebar is 40 dp wide, converted to pixels, and fills the container's height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(Utils.dp2Px(this, 40.0F), AbsListView.LayoutParams.MATCH_PARENT);
        sideBar.setLayoutParams(params);
        llCitySidebar.addView(sideBar);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(int index, String letter) {
        // setSelection uses index directly as a row position, which relies on keys and mCities
        // sharing the same order; any exception is logged and ignored.
        try {
            lvCity.setSelection(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the clicked position through searchAdapter, not through the grouped adapter.
        if (searchAdapter != null) {
            onItemClick(searchAdapter.getItem(position));
        }
    }

    private void onItemClick(final CityBean cityBean) {
        // The chosen city's name goes back to the caller under the "city" extra of the launching
        // intent.
        setResult(RESULT_OK, getIntent().putExtra("city", cityBean.getName()));
        finish();
    }

    /**
     * Renders one row per letter group: the letter header and a nested list of that group's
     * cities.
     */
    class ListSelectAdapter extends BasicAdapter<CityABC> {
        public ListSelectAdapter(List<CityABC> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // Rows are reused through convertView, and the holder is stored as the row's tag so
            // that reuse skips the view lookups.
            if (convertView == null) {
                convertView = inflateView(context, R.layout.item_list_city_abc);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            CityABC obj = getItem(position);
            if (obj != null) {
                mHolder.tvIldwaLetter.setText(obj.getFirst());
                // A new nested adapter is created on every bind, since a reused row may have shown
                // a different group before.
                ListAdapter adapter = new ListAdapter(obj.getCityBeanList(), context);
                mHolder.lvIlcaCity.setAdapter(adapter);
            }
            return convertView;
        }

        /**
         * The holder's constructor binds its two fields to the row view.
         */
        class ViewHolder {
            @BindView(R.id.tv_ildwa_letter)
            TextView tvIldwaLetter;
            @BindView(R.id.lv_ilca_city)
            NestListView lvIlcaCity;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Shows city names as plain text rows and supports filtering by a substring of the name.
     */
    class ListAdapter extends BasicAdapter<CityBean> implements Filterable {
        /**
         * Snapshot of the full list, taken at construction and in setListForAdapter, so that
         * filtering can search or restore it after list has been narrowed.
         */
        private List<CityBean> copyCityBeanList;
        private CityFilter mFilter;

        ListAdapter(List<CityBean> list, Context context) {
            super(list, context);
            copyCityBeanList = new ArrayList<>(list);
        }

        @Override
        public void setListForAdapter(List<CityBean> list) {
            super.setListForAdapter(list);
            // The snapshot is retaken and pushed into any existing filter, so later searches use
            // the new data.
            copyCityBeanList = new ArrayList<>(list);
            if (mFilter != null) {
                mFilter.setOriginalValues(copyCityBeanList);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view;
            if (convertView == null) {
                view = initTextView();
            } else {
                view = (TextView) convertView;
            }

            CityBean obj = getItem(position);
            if (obj != null) {
                view.setText(obj.getName());
                // Each row click returns that row's city directly, independent of the list view's
                // item click handling.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CityChooseActivity.this.onItemClick(obj);
                    }
                });
            }
            return view;
        }

        /**
         * Rows are built in code with 35dp side padding, 10dp vertical padding, dark grey text on
         * white, and full width.
         */
        private TextView initTextView() {
            TextView textView = new TextView(context);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.dimen_35dp);
            int paddingVertical = context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
            textView.setPadding(padding, paddingVertical, padding, paddingVertical);
            textView.setTextColor(Color.parseColor("#4d4d4d"));
            textView.setBackgroundColor(Color.WHITE);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            return textView;
        }

        @Override
        public Filter getFilter() {
            // The filter is created on the first request and reused afterwards.
            if (mFilter == null) {
                mFilter = new CityFilter(copyCityBeanList);
            }
            return mFilter;
        }

        class CityFilter extends Filter {
            List<CityBean> mOriginalValues = null;

            CityFilter(List<CityBean> mList) {
                mOriginalValues = mList;
            }

            public void setOriginalValues(List<CityBean> mOriginalValues) {
                this.mOriginalValues = mOriginalValues;
            }

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();
                // A null source is treated as an empty list, so a non-empty prefix then matches
                // nothing.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<CityBean>();
                }

                // A null or empty prefix restores the full snapshot.
                if (prefix == null || prefix.length() == 0) {
                    results.values = copyCityBeanList;
                    results.count = copyCityBeanList.size();
                } else {
                    String prefixString = prefix.toString();
                    final int count = mOriginalValues.size();

                    final ArrayList<CityBean> newValues = new ArrayList<>();

                    for (int i = 0; i < count; i++) {
                        final CityBean cityBean = mOriginalValues.get(i);
                        // Matching is case-sensitive containment anywhere in the name; for
                        // example, "an" matches "Xian" but not "Anqing".
                        if (cityBean.getName().contains(prefixString)) {
                            newValues.add(cityBean);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list is cleared and refilled in place.
                list.clear();
                if (results.values != null) {
                    list.addAll((Collection<? extends CityBean>) results.values);
                }
                // An empty result invalidates the data set instead of only notifying a change.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }
}
