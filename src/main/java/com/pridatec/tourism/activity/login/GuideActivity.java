/*
 * Shows a non-looping ConvenientBanner of five guide images with centred dot indicators, unless
 * SPUtils reports isFirstLogin as false, in which case it starts LoginSelectActivity and finishes.
 * initView sets the layout and checks the flag, setListener configures the banner's indicators and
 * looping, and setOthers fills it with pages built by GuideAdapter.
 */
package com.pridatec.tourism.activity.login;

import android.content.Intent;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.GuideAdapter;
import com.pridatec.tourism.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.banner)
    ConvenientBanner banner;

    List<Integer> imgs;

    @Override
    public void initView() {
        StatusbarUtil.setBgTransparent(this);

        setContentView(R.layout.activity_guide);

        // The flag defaults to true when no value is stored; nothing in this screen writes it.
        Boolean isFristLogin = SPUtils.getBoolean(this, "isFirstLogin",true);
        if (!isFristLogin) {
            startActivity(new Intent(this, LoginSelectActivity.class));
            finish();
        }
    }

    @Override
    public void setListener() {
        banner.setPageIndicator(new int[]{R.drawable.dot_guide_default, R.drawable.dot_guide_select});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // With looping off, paging stops at the first and last images.
        banner.setCanLoop(false);
    }

    @Override
    public void setOthers() {
        setData();
    }

    private void setData() {
        imgs = new ArrayList<>();
        imgs.add(R.drawable.guide_1);
        imgs.add(R.drawable.guide_2);
        imgs.add(R.drawable.guide_3);
        imgs.add(R.drawable.guide_4);
        imgs.add(R.drawable.guide_5);
        // The banner builds each page holder with a new GuideAdapter and gives it the matching
        // drawable id from imgs.
        banner.setPages(new CBViewHolderCreator<GuideAdapter>() {
            @Override
            public GuideAdapter createHolder() {
                return new GuideAdapter();
            }
        }, imgs);
    }
}
