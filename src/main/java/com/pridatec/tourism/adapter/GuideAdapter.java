/*
 * Fills the banner's guide pages: each page shows the drawable id it is given. Only the page whose
 * id is guide_5 shows the enter button. Tapping it saves isFirstLogin as false, opens
 * LoginSelectActivity and finishes the host if it is an Activity.
 */
package com.pridatec.tourism.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pridatec.mclibrary.utils.SPUtils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.login.LoginSelectActivity;

/**
 * 引导页
 * Shows one picture per page. The last page (guide_5) carries the button into the app, which
 * records that the guide has been seen.
 */
public class GuideAdapter implements Holder<Integer> {
    private ImageView ivGuide;
    private TextView tvEnter;

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the layout_ size attributes on the root of item_guide_page
        // are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_guide_page, null);
        ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
        tvEnter = (TextView) view.findViewById(R.id.tv_enter);
        return view;
    }

    @Override
    public void UpdateUI(final Context context, int position, Integer data) {
        ivGuide.setImageResource(data);
        // The button is chosen by drawable id, not by position, so reordering the pages keeps it
        // on guide_5.
        if (data == R.drawable.guide_5) {
            tvEnter.setVisibility(View.VISIBLE);
            tvEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.saveBoolean(context, "isFirstLogin", false);
                    context.startActivity(new Intent(context, LoginSelectActivity.class));
                    // If the context is not an Activity, the guide is not finished and stays below
                    // the login screen.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        } else {
            // Pages are reused, so a page that once showed guide_5 must hide the button and drop
            // its listener.
            tvEnter.setVisibility(View.GONE);
            tvEnter.setOnClickListener(null);
        }
    }
}
