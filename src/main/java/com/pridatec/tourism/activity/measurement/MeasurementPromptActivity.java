/*
 * A prompt screen with two choices. Start opens MeasurementDetailsActivity and closes the prompt.
 * Later only closes it. The layout is set in initView, and clicks reach onViewClicked through the
 * @OnClick binding.
 */
package com.pridatec.tourism.activity.measurement;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;

/**
 * 测评提示
 * Shown when the placement test is due. It leads to the test or just closes.
 */
public class MeasurementPromptActivity extends BaseActivity {

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_measurement_prompt);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {

    }

    @OnClick({R.id.bt_start, R.id.tv_later})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_start:
                startActivity(new Intent(this, MeasurementDetailsActivity.class));
                // The prompt finishes after it starts the test, so back from the test skips the
                // prompt instead of returning to it.
                finish();
                break;
            case R.id.tv_later:
                finish();
                break;
        }
    }
}
