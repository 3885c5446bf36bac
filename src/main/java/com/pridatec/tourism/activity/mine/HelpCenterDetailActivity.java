/*
 * Shows one help entry: initView reads the "title" and "content" intent extras, and setOthers
 * writes them into the two text views under a fixed page title. The back icon closes the screen.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;

public class HelpCenterDetailActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.find_title_tv)
    TextView find_title_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    String title;
    String content;
    @Override
    public void initView() {
        setContentView(R.layout.activity_help_center_detail);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        // A missing extra gives null, which a TextView displays as empty text.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("帮助详情");

        find_title_tv.setText(title);
        content_tv.setText(content);
    }
    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        // The back icon is the only click bound to this method.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
