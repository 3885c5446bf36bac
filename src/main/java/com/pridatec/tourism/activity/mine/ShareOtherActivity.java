/*
 * Lets the user share a web page to one of four social targets shown in a grid. setOthers fills
 * the grid and starts getData, which stores the title, description, page link and image link from
 * the server. A grid tap maps its position to a SocializeMedia value and calls share. share shows
 * a toast and stops while no title has arrived; otherwise it configures the global share client
 * and sends the page.
 */
package com.pridatec.tourism.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.socialize.share.core.BiliShare;
import com.bilibili.socialize.share.core.BiliShareConfiguration;
import com.bilibili.socialize.share.core.SocializeListeners;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.BaseShareParam;
import com.bilibili.socialize.share.core.shareparam.ShareImage;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.ShareGridAdapter;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.ShareInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请页面
 */

public class ShareOtherActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share_grid)
    GridView grid_view;

    /**
     * Each map holds a label under "name" and a drawable id under "icon", and the list is passed
     * to ShareGridAdapter.
     */
    private List<Map<String, Object>> list;
    private ShareGridAdapter adapter;

    /**
     * Set only by a successful getData response, so they are null until then.
     */
    private String desc, title, url, imgurl;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_other);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void setListener() {
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow the order of list in setOthers, and a position past 3 does
                // nothing. Reordering the list needs the same change here.
                switch (i) {
                    case 0: //微信好友
                        share(SocializeMedia.WEIXIN);
                        break;
                    case 1: //微信朋友圈
                        share(SocializeMedia.WEIXIN_MONMENT);
                        break;
                    case 2: //qq好友
                        share(SocializeMedia.QQ);
                        break;
                    case 3: //qq空间
                        share(SocializeMedia.QZONE);
                        break;
                }
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("推荐给好友");
        list = new ArrayList<>();
        // Maps are added in the order the item click switch expects: position 0 is map1 and
        // position 3 is map4.
        Map<String, Object> map1 = new HashMap<>(), map2 = new HashMap<>(), map3 = new HashMap<>(),
                map4 = new HashMap<>();
        //微信好友、微信朋友圈、qq好友、qq空间
        map1.put("name", "微信好友");
        map1.put("icon", R.drawable.weixin);
        map2.put("name", "微信朋友圈");
        map2.put("icon", R.drawable.umsocial_wechat_timeline);
        map3.put("name", "QQ好友");
        map3.put("icon", R.drawable.umsocial_qq);
        map4.put("name", "QQ空间");
        map4.put("icon", R.drawable.umsocial_qzone);
        list.add(map1);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        adapter = new ShareGridAdapter(this, list);
        grid_view.setAdapter(adapter);

        // The request starts after the grid is shown, so a tap can arrive before the data does;
        // share handles that through its title check.
        getData();
    }

    private void getData() {
        // An empty parameter map is sent as the request body.
        Observable<ShareInfo> observable = RtRxOkHttp.getApiService().
                getShareInfo(createRequestBodyUtil.createRequestBody(new HashMap<String, String>()));
        // This response goes to its own anonymous listener, so the activity's httpResponse does
        // not receive it.
        RtRxOkHttp.getInstance().createRtRx(observable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                if (isSuccess) {
                    ShareInfo shareInfo = (ShareInfo) info;
                    // A failed request or a code other than 1 leaves the four fields unchanged.
                    if(shareInfo.getCode()==1){
                        title = shareInfo.getCourse().getTitle();
                        desc = shareInfo.getCourse().getMemo();
                        imgurl = shareInfo.getCourse().getPic();
                        url = shareInfo.getCourse().getLink();
                    }
                }
            }
        }, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {

    }

    private void share(SocializeMedia socializeMedia) {
        // Only the title is checked. A null or empty title, for example before getData has
        // answered, aborts with the toast.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "分享参数错误，请重新尝试", Toast.LENGTH_SHORT).show();
            return;
        }

        // The configuration is rebuilt and applied to the global client on every share.
        BiliShareConfiguration configuration = new BiliShareConfiguration.Builder(this)
                .qq("YOUR_QQ_APP_ID")
                .weixin("YOUR_WEIXIN_APP_ID")
                .build();        //BiliShare的全局配置
        BiliShare shareClient = BiliShare.global();
        shareClient.config(configuration);

        // The stored title, description and link become the shared page, and the image link
        // becomes its thumbnail.
        BaseShareParam param = new ShareParamWebPage(title, desc, url);        //分享的内容
        ((ShareParamWebPage) param).setThumb(new ShareImage(imgurl));

        shareClient.share(this, socializeMedia, param, new SocializeListeners.ShareListener() {
            @Override
            public void onStart(SocializeMedia platform) {
            }

            @Override
            public void onProgress(SocializeMedia platform, String progressDesc) {
            }

            @Override
            public void onSuccess(SocializeMedia platform, int code) {
                //分享成功
            }

            @Override
            public void onError(SocializeMedia platform, int code, Throwable error) {
                //分享失败
            }

            @Override
            public void onCancel(SocializeMedia platform) {
                //分享取消
            }
        });        //设置分享的平台和监听器
    }
}
