/*
 * Bottom share sheet that sends a web page (title, description, link, thumbnail) to one of four
 * social targets through the BiliShare library. Values may come from setData, but onCreate also
 * starts a network request whose successful reply with code 1 overwrites all four. A tap on a
 * target calls share and then dismisses. share refuses with a toast while title is empty, which
 * happens if neither setData nor the request has supplied it yet.
 */
package com.pridatec.tourism.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.socialize.share.core.BiliShare;
import com.bilibili.socialize.share.core.BiliShareConfiguration;
import com.bilibili.socialize.share.core.SocializeListeners;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.ShareImage;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.ShareInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View view;
    TextView tvCancel;
    LinearLayout llWechat, llCircle, llQzone, llQQ;

    private String desc,imgurl,url;
    String title;

    public ShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    public void setData(String title, String img, String desc, String url) {

        this.title = title;
        this.imgurl = img;
        this.desc = desc;
        this.url = url;
    }


    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // A minimum width far beyond any screen makes the content stretch across the whole dialog.
        view.setMinimumWidth(10000);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);

        tvCancel = view.findViewById(R.id.tv_cancel);
        llWechat = view.findViewById(R.id.ll_wechat);
        llCircle = view.findViewById(R.id.ll_friends);
        llQQ = view.findViewById(R.id.ll_QQ);
        llQzone = view.findViewById(R.id.ll_Qzone);

        tvCancel.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llCircle.setOnClickListener(this);
        llQzone.setOnClickListener(this);
        llQQ.setOnClickListener(this);


        setCanceledOnTouchOutside(true);

        // The request starts on every onCreate and its reply may arrive after a tap; a share made
        // before then uses the earlier values.
        getData();


    }

    private void getData() {

        // The body is built from an empty map, so the request carries no parameters.
        Observable<ShareInfo> call = RtRxOkHttp.getApiService().getShareInfo(createRequestBodyUtil.
                createRequestBody(new HashMap<>()));

        // Tag 1 labels this request for the listener; the callback does not read it.
        RtRxOkHttp.getInstance().createRtRx(call, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {

                if (isSuccess) {

                    ShareInfo mInfo = (ShareInfo) info;

                    // Only code 1 counts as usable data; any other code leaves the setData values
                    // in place. getCourse is dereferenced here without a null check.
                    if (mInfo.getCode() == 1) {

                        title = mInfo.getCourse().getTitle();
                        desc = mInfo.getCourse().getMemo();
                        imgurl = mInfo.getCourse().getPic();
                        url = mInfo.getCourse().getLink();


                    }

                }
            }
        }, 1);

    }

    @Override
    public void onClick(View view) {

        // Cancel and any unmatched id skip sharing and go straight to dismiss.
        switch (view.getId()) {

            case R.id.ll_wechat:
                share(SocializeMedia.WEIXIN);
                break;

            case R.id.ll_friends:
                share(SocializeMedia.WEIXIN_MONMENT);
                break;

            case R.id.ll_QQ:
                share(SocializeMedia.QQ);
                break;

            case R.id.ll_Qzone:
                share(SocializeMedia.QZONE);
                break;
        }
        // Runs after share has been started, for every click.
        dismiss();
    }

    /**
     * Configures the global client on each call, builds a web-page parameter from the current
     * fields and hands it to the chosen platform.
     */
    private void share(SocializeMedia socializeMedia) {

        // Only title is checked; an empty desc, url or imgurl still goes through.
        if(TextUtils.isEmpty(title)){
            Toast.makeText(context,"分享参数错误，请重新尝试",Toast.LENGTH_SHORT).show();
            return;
        }

        BiliShareConfiguration configuration = new BiliShareConfiguration.Builder(context)
                .qq("YOUR_QQ_APP_ID")
                .weixin("YOUR_WEIXIN_APP_ID")
                .build();

        BiliShare shareClient = BiliShare.global();
        shareClient.config(configuration);//初始化配置

        // 分享参数
        ShareParamWebPage shareParam = new ShareParamWebPage(title, desc, url);
        shareParam.setThumb(new ShareImage(imgurl));

        // Casts context to Activity, so the dialog must be built with an Activity context or this
        // throws ClassCastException.
        shareClient.share((Activity) context, socializeMedia, shareParam, new SocializeListeners.ShareListener() {


            // Every callback is empty, so success, failure and cancel give the user no feedback
            // here.
            @Override
            public void onStart(@NonNull SocializeMedia socializeMedia) {



            }

            @Override
            public void onProgress(@NonNull SocializeMedia socializeMedia, @NonNull String s) {

            }



            @Override
            public void onSuccess( @NonNull SocializeMedia socializeMedia,  int i) {


            }


            @Override
            public void onError( @NonNull SocializeMedia socializeMedia,  int i,  @NonNull Throwable throwable) {


            }

            @Override
            public void onCancel(@NonNull SocializeMedia socializeMedia) {

            }
        });

    }
}
