/*
 * Lets the user report an item whose id comes from the launching intent's "id" extra. It loads the
 * report types into a three-column grid, then sends the chosen type, the typed description and
 * that id to the server. Both requests go through RtRxOkHttp with this activity as listener.
 * httpResponse tells them apart by tag: 1 for the type list and 2 for the submission.
 */
package com.pridatec.tourism.activity.course;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.ItemDecortion;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.ReportTypeAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.ReportInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity implements HttpRxListener {


    /**
     * Filled by ReportActivity$$ViewBinder and set back to null by its unbinder.
     */
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_report_type)
    RecyclerView recyReportType;
    @BindView(R.id.et_report)
    EditText etReport;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Shows the report types. Its getSelectId supplies the chosen type, and submit treats a null
     * or empty result as none chosen.
     */
    ReportTypeAdapter adapter;

    /**
     * Id of the reported item, sent as "cid". It is null when the intent has no "id" extra.
     */
    String id;

    @Override
    public void initView() {
        setContentView(R.layout.activity_report_type);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        // Starts with no data, so the grid stays empty until a tag 1 reply with code 1 arrives.
        adapter = new ReportTypeAdapter(R.layout.recy_report_type, null);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void setListener() {
        recyReportType.setLayoutManager(new GridLayoutManager(this, 3));
        // ItemDecortion gets 15 dp converted to pixels for both of its arguments.
        recyReportType.addItemDecoration(new ItemDecortion(Utils.dp2Px(this,15),Utils.dp2Px(this,15)));
        recyReportType.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("举报");
        // getData calls showLoading; the tag 1 branch of httpResponse closes it with
        // dismissLoading.
        getData();
    }

    private void getData(){
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // The type list request carries only the login token.
        map.put("token", App.getInstance().getToken());
        Observable<BaseModel<List<ReportInfo>>> report = RtRxOkHttp.getApiService().reportType(
                createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(report,this,1);

    }


    @OnClick({R.id.iv_title_left, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks stop at the first gap: the type is checked before the description, and each
        // missing value gets its own toast without sending anything.
        if (TextUtils.isEmpty(adapter.getSelectId())){
            toastMsg("请选择举报类型");
            return;
        }
        if (TextUtils.isEmpty(Utils.getText(etReport))){
            toastMsg("请详细描述举报信息");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The selected type id goes under "id" and the reported item's id under "cid".
        map.put("id", adapter.getSelectId());
        map.put("token", App.getInstance().getToken());
        map.put("cid", id);
        map.put("content", Utils.getText(etReport));
        Observable<BaseModel> sendReport = RtRxOkHttp.getApiService().sendReport(createRequestBodyUtil.createRequestBody(map));
        // Tag 2 routes the reply to the branch that toasts and closes the screen on success.
        RtRxOkHttp.getInstance().createRtRx(sendReport,this,2);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // In the reply body, code 1 means the server accepted the call; any other code shows the
        // server's msg.
        switch (tag){
            case 1://举报类型
                dismissLoading();
                BaseModel<List<ReportInfo>> report = (BaseModel<List<ReportInfo>>) info;
                if (report.code==1){
                    adapter.setNewData(report.data);
                }else {
                    toastMsg(report.msg);
                }
                break;
            case 2:
                dismissLoading();
                BaseModel baseModel = (BaseModel) info;
                if (baseModel.code==1){
                    toastMsg("举报成功，请耐心等待审核");
                    // The screen closes only after an accepted report. On a rejected one the user
                    // stays on the screen, with the input kept, and can try again.
                    finish();
                }else {
                    toastMsg(baseModel.msg);
                }
                break;
        }
    }
}
