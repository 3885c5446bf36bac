/*
 * Shows a set of images as a non-looping ConvenientBanner pager with an optional caption, closed
 * by the iv_finish button. The image list and starting page come from the intent in initView.
 * setOthers then appends an optional single "image" extra, configures the pager and shows or hides
 * the caption.
 */
package com.pridatec.tourism.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.view.PinchImageView;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseActivity {

  @BindView(R.id.convenientBanner)
  ConvenientBanner convenientBanner;
  @BindView(R.id.tv_abi_content)
  TextView tvAbiContent;
  private List<String> list;
  private int position;

  @Override
  public void initView() {
    // getStringArrayListExtra yields null when the extra is absent; setOthers replaces that with
    // an empty list.
    list = getIntent().getStringArrayListExtra("list");
    position = getIntent().getIntExtra("position", 0);
    setContentView(R.layout.activity_big_image);
  }

  @Override
  public void setListener() {
  }

  @Override
  public void setOthers() {
    String content = getIntent().getStringExtra("content");
    String pic=getIntent().getStringExtra("image");
    if (list==null){
      list=new ArrayList<>();
    }
    // The single image goes after the list, so list [a, b] with image c gives pages a, b, c.
    if(!TextUtils.isEmpty(pic)){
      list.add(pic);
    }
    // Indicator dots are set only with two or more pages; with just the image extra there is one
    // page and no indicator.
    if (list != null && list.size() > 1) {
      convenientBanner.setPageIndicator(new int[]{R.drawable.icon_073, R.drawable.icon_072});
    }
    convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    convenientBanner.setCanLoop(false);
    convenientBanner.setPages(
        new CBViewHolderCreator<NetworkImageHolderView>() {
          @Override
          public NetworkImageHolderView createHolder() {
            return new NetworkImageHolderView();
          }
        }, list);
    // position indexes the combined list and defaults to 0 when the extra is missing.
    convenientBanner.setcurrentitem(position);
    if (!TextUtils.isEmpty(content)){
      tvAbiContent.setText(content);
      tvAbiContent.setVisibility(View.VISIBLE);
    }else {
      tvAbiContent.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.iv_finish)
  public void onViewClicked() {
    finish();
  }

  /**
   * createView stores the PinchImageView it builds so UpdateUI can load each page's string into it
   * through App.setImage.
   */
  class NetworkImageHolderView implements Holder<String> {
    private PinchImageView imageView;

    @Override
    public View createView(Context context) {
      //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
      imageView = new PinchImageView(context);
      imageView.setBackgroundColor(Color.BLACK);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
      App.setImage(context, data, imageView);
    }
  }
}
