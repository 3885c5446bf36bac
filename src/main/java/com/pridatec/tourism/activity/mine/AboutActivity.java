/*
 * Shows the app version on a screen with a transparent status bar and closes when the back icon is
 * tapped. setOthers reads the bound views, so it needs the layout set in initView and the views
 * bound first.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.ve_status)
    View veStatus;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about);
        StatusbarUtil.setBgTransparent(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        initStatusHeight();
        tvVersion.setText("当前版本：" + Utils.getVersion(this));
    }
    /**
     * Sizes the spacer view to the status bar height so the content starts below the transparent
     * bar. The params are set back on the view so the new height is applied.
     */
    private void initStatusHeight() {
        ViewGroup.LayoutParams layoutParams = veStatus.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        veStatus.setLayoutParams(layoutParams);
    }

    /**
     * Bound by the view binder to the back icon; it just closes the screen.
     */
    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
