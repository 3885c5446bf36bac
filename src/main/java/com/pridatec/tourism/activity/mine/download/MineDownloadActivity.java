/*
 * Shows the user's downloads as two tabs, finished and in progress, hosted in one container and
 * switched by a radio group. setListener recovers any tabs the fragment manager restored and hooks
 * the radio group to setTabSelection. setOthers picks the start tab from the intent and starts
 * DownloadService. setTabSelection hides whatever tabs exist and then adds or shows the chosen
 * one, so the fragments persist across switches instead of being rebuilt.
 */
package com.pridatec.tourism.activity.mine.download;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.fragment.download.MineHaveDownloadFragment;
import com.pridatec.tourism.fragment.download.MineInDownloadFragment;
import com.pridatec.tourism.service.DownloadService;
import com.pridatec.tourism.view.CustomRadioButton;

/**
 * 我的下载,只放置下载中以及以下载的内容
 */
public class MineDownloadActivity extends BaseActivity {
    @BindView(R.id.rb_have_download)
    CustomRadioButton rbHaveDownload;
    @BindView(R.id.rb_in_download)
    CustomRadioButton rbInDownload;
    @BindView(R.id.rg_download)
    RadioGroup rgDownload;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Index 0 holds the downloaded tab and index 1 the in-progress tab. Each is created on first
     * selection (or taken back from the manager after recreation), added once, and afterwards only
     * shown or hidden.
     */
    Fragment[] fragments;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_mine_download);
    }

    @Override
    public void setListener() {
        fragments=new Fragment[2];
        // After recreation the manager has restored the tabs; they are found by their tags.
        fragments[0] = getSupportFragmentManager().findFragmentByTag("desc");
        fragments[1] = getSupportFragmentManager().findFragmentByTag("cata");
        rgDownload.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id is ignored.
                switch (i) {
                    case R.id.rb_have_download://已下载
                        setTabSelection(0);
                        break;
                    case R.id.rb_in_download://下载中
                        setTabSelection(1);
                        break;
                }
            }
        });

    }

    @Override
    public void setOthers() {
        // A true "loadding" extra opens on the in-progress tab; an absent or false extra opens on
        // the finished tab.
        Boolean select = getIntent().getBooleanExtra("loadding",false);
        if (select){
            // If setListener has already attached its listener, checking the button also calls
            // setTabSelection. The explicit call that follows then takes only the show path,
            // because the slot is already filled.
            rbInDownload.setChecked(true);
            setTabSelection(1);
        }else {
            setTabSelection(0);
            rbHaveDownload.setChecked(true);
        }

        // The service is started each time setOthers runs, whichever tab is shown.
        startService(new Intent(this,DownloadService.class));

    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Hiding and then adding or showing go into one transaction, so a switch never leaves both
     * tabs visible. commitAllowingStateLoss lets the switch commit even after state was saved, and
     * any exception is printed instead of being propagated.
     */
    private void setTabSelection( int index) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            hideFragment(ft);
            switch (index) {
                case 0:
                    if (fragments[0] == null) {
                        fragments[0] = new MineHaveDownloadFragment();
                        // This tag is what setListener looks up after recreation.
                        ft.add(R.id.fl_container, fragments[0], "desc").commitAllowingStateLoss();
                    } else {
                        ft.show(fragments[0]).commitAllowingStateLoss();
                    }
                    break;
                case 1:
                    if (fragments[1] == null) {
                        fragments[1] = new MineInDownloadFragment();
                        ft.add(R.id.fl_container, fragments[1], "cata").commitAllowingStateLoss();
                    } else {
                        ft.show(fragments[1]).commitAllowingStateLoss();
                    }
                    break;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    private void hideFragment(FragmentTransaction ft) {
        if (fragments[0] != null) {
            ft.hide(fragments[0]);
        }
        if (fragments[1] != null) {
            ft.hide(fragments[1]);
        }
    }

}
