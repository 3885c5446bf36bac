/*
 * Shows the discovery tab: a horizontally scrolling card banner with a row of dot indicators, plus
 * six shortcut views that open other screens. initView inflates the layout and creates an empty
 * CardAdapter, which setListener attaches with a horizontal layout manager, so initView must run
 * first. setOthers sets the title and requests the banner data. The reply comes back through
 * httpResponse with tag 1. When its code is 1, the courses fill the adapter, the dots are built
 * with the first one selected, and a CardScaleHelper keeps the dots in step with the card in view.
 */
package com.pridatec.tourism.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.find.InformationActivity;
import com.pridatec.tourism.activity.find.IntegralShopListActivity;
import com.pridatec.tourism.activity.find.OfflineCourseActivity;
import com.pridatec.tourism.activity.find.RankActivity;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.activity.mine.MineCollectionListActivity;
import com.pridatec.tourism.activity.train.GuideWordTestActivity;
import com.pridatec.tourism.adapter.CardAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.FindBannerInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;
import com.pridatec.tourism.view.gallery.CardScaleHelper;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 发现
 */
public class FindFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_banner)
    RecyclerView recyBanner;
    @BindView(R.id.ll_point_view)
    LinearLayout llPointView;
    /**
     * Created empty in initView and filled with the course list when the banner response arrives.
     */
    CardAdapter adapter;
    /**
     * Stays null until a successful banner response, which attaches it to recyBanner.
     */
    CardScaleHelper mCardScaleHelper = null;
    /**
     * Holds the latest banner response. changePointer reads its course list, so this must be set
     * before any dots are drawn.
     */
    private FindBannerInfo findBannerInfo;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_find, null);
        adapter = new CardAdapter(getActivity(), null);
    }

    @Override
    public void setListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyBanner.setLayoutManager(linearLayoutManager);
        recyBanner.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        tvTitle.setText("发现");
        getBannerInfo();
    }

    private void getBannerInfo() {
        // The loading indicator is dismissed in httpResponse whatever the outcome.
        showLoading();
        // The request body is built from an empty map, so the banner call sends no parameters.
        HashMap<String, Object> request = new HashMap<>();
        Observable<FindBannerInfo> findBanner = RtRxOkHttp.getApiService().getFindBanner(createRequestBodyUtil.createRequestBody(request));
        // Tag 1 lets httpResponse tell this reply apart, and this fragment is passed as the
        // listener.
        RtRxOkHttp.getInstance().createRtRx(findBanner, this, 1);
    }

    /**
     * 改变指示器的状态
     *
     * @param nowSelectIndex 当前选中的位置
     */
    private void changePointer(int nowSelectIndex) {
        // A 4 dp margin on each side leaves neighbouring dots 8 dp apart.
        int margin = Utils.dp2Px(getActivity(), 4);
        // With no dots yet, one ImageView is created per course; later calls only swap the images
        // of the existing children. For example, three courses with index 0 give selected, normal,
        // normal.
        if (llPointView.getChildCount() == 0) {//一次添加指示器
            llPointView.removeAllViews();
            for (int i = 0; i < findBannerInfo.getCourse().size(); i++) {
                ImageView iv = new ImageView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);//设置左右间距
                if (nowSelectIndex == i) {
                    iv.setImageResource(R.drawable.dot_find_select);
                } else {
                    iv.setImageResource(R.drawable.dot_find_normal);
                }
                llPointView.addView(iv, params);
            }
        } else {
            // The loop counts courses, so the dot row must hold at least as many children as there
            // are courses.
            for (int i = 0; i < findBannerInfo.getCourse().size(); i++) {
                ImageView iv = (ImageView) llPointView.getChildAt(i);
                if (nowSelectIndex == i) {
                    iv.setImageResource(R.drawable.dot_find_select);
                } else {
                    iv.setImageResource(R.drawable.dot_find_normal);
                }
            }
        }
    }

    /**
     * The ViewBinder routes clicks on all six shortcut views here, and the view id picks the
     * target screen.
     */
    @OnClick({R.id.tv_find_information, R.id.tv_find_bang, R.id.tv_kouyu_test, R.id.tv_collection, R.id.tv_integral, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_find_information:
                startActivity(new Intent(getActivity(), InformationActivity.class));
                break;
            case R.id.tv_find_bang:
                startActivity(new Intent(getActivity(), RankActivity.class));
                break;
            case R.id.tv_kouyu_test:
                startActivity(new Intent(getActivity(), GuideWordTestActivity.class));
                break;
            case R.id.tv_collection:// 我的收藏
                // The login screen opens only when both the token and the user info are null; if
                // either is present, the collection list opens.
                if ((App.getInstance().getToken() == null && App.getInstance().getUserInfo() == null)) {
                    startActivity(new Intent(getActivity(), LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
                    return;
                } else {
                    startActivity(new Intent(getActivity(), MineCollectionListActivity.class));
                }
                break;
            case R.id.tv_integral:// 积分
                openActivity(getActivity(), IntegralShopListActivity.class);
                break;
            case R.id.tv_sign:// 线下课程
                openActivity(getActivity(), OfflineCourseActivity.class);
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Runs before the success check so the loader also closes on a failed request.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    findBannerInfo = (FindBannerInfo) info;
                    // A code other than 1 leaves the banner and the dots unchanged.
                    if (findBannerInfo.getCode() == 1) {
                        adapter.setListForAdapter(findBannerInfo.getCourse());
                        // Dots are drawn with the first card selected before the helper starts
                        // reporting selection changes.
                        changePointer(0);
                        // A new helper is attached on each successful response, and its callback
                        // passes the newly selected index to changePointer.
                        mCardScaleHelper = new CardScaleHelper();
                        mCardScaleHelper.attachToRecyclerView(recyBanner, new CardScaleHelper.onSelectChange() {
                            @Override
                            public void onChange(int i) {
                                changePointer(i);
                            }
                        });
                    }
                    break;
            }
        }
    }
}
