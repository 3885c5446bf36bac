/*
 * Shows a rotating banner and links to the user's tests, purchased courses and course area
 * selection. setOthers requests the banner images with tag 1, and httpResponse fills the banner
 * when the reply's code is 1. For any view except the back icon, onViewClicked sends a user with
 * neither token nor user info to the login screen. The banner turns only while the activity is
 * resumed.
 */
package com.pridatec.tourism.activity.train;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.activity.train.adapter.TestGuideBannerAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BannerDataBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class GuideWordTestActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.mine_test_layout)
    RelativeLayout mine_test_layout;
    @BindView(R.id.mine_course_layout)
    RelativeLayout mine_course_layout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_guide_word_test);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
    }

    @Override
    public void setListener() {
        // The two drawables are the indicator's unselected and selected dots, placed at the
        // parent's right edge.
        banner.setPageIndicator(new int[]{R.drawable.dot_home_default, R.drawable.dot_home_select});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("口语评测");
        getBannerDate();
    }

    private void getBannerDate() {
        HashMap<String, String> hashMap = new HashMap<>();
        Observable<BannerDataBean> call = RtRxOkHttp.getApiService()
                .getBannerResource(createRequestBodyUtil.createRequestBody(hashMap));
        RtRxOkHttp.getInstance().createRtRx(call, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Loading is dismissed for every reply, whether it succeeded or not.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:    //轮播图
                    BannerDataBean bannerInfo = (BannerDataBean) info;
                    // A null bean or a code other than 1 leaves the banner unchanged.
                    if (bannerInfo != null && bannerInfo.getCode() == 1) {
                        setData(bannerInfo);
                    }
                    break;
            }
        }
    }

    private void setData(BannerDataBean bannerInfo) {
        // ConvenientBanner calls this creator for its page holders, each a new
        // TestGuideBannerAdapter, and feeds them the items from getData.
        banner.setPages(new CBViewHolderCreator<TestGuideBannerAdapter>() {
            @Override
            public TestGuideBannerAdapter createHolder() {
                return new TestGuideBannerAdapter();
            }
        }, bannerInfo.getData());
    }

    @OnClick({R.id.mine_test_layout, R.id.mine_course_layout, R.id.iv_title_left,R.id.rl_course_layout})
    public void onViewClicked(View view) {
        // Login is required only when both token and user info are null; if either is set,
        // navigation goes ahead. The back icon is exempt, so it always finishes.
        if(view.getId()!=R.id.iv_title_left&&App.getInstance().getToken()==null&&App.getInstance().getUserInfo()==null){
               startActivity(new Intent(GuideWordTestActivity.this,LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
        }else{
            switch (view.getId()) {
                case R.id.mine_test_layout:
                    startActivity(new Intent(GuideWordTestActivity.this,MineTestingListActivity.class));
                    break;
                case R.id.mine_course_layout:
                    startActivity(new Intent(GuideWordTestActivity.this,PurchaseHistoryActivity.class));
                    break;
                case R.id.iv_title_left:
                    finish();
                    break;
                case R.id.rl_course_layout:
                    startActivity(new Intent(GuideWordTestActivity.this,SelectUserAreaActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning starts on every resume with a 4000 ms interval and is stopped in onPause,
        // so pages do not advance while the screen is hidden.
        banner.startTurning(4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }
}
