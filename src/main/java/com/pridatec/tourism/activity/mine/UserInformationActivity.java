/*
 * Shows the signed-in user's profile and lets the user change the avatar, gender, birth date,
 * education, industry and city, sending each change to the server as soon as it is picked; the
 * name goes through a separate screen whose result is only displayed. setOthers fills the views
 * from the user cached in App through setData, and each click is routed by view id to a picker
 * dialog or to a screen started for a result. Every field change goes through submit as one key
 * plus the token. Replies arrive in httpResponse keyed by the what code: 0x01 for the avatar, 0x02
 * for a field change, 0x03 for the industry list. A rejected or failed field change reloads every
 * view from the cached user, and an accepted change posts UserInfoEvent.
 */
package com.pridatec.tourism.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.dialog.SelectorDialog;
import com.pridatec.mclibrary.utils.DateUtils;
import com.pridatec.mclibrary.utils.PicSelectUtils;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.StringUtils;
import com.pridatec.mclibrary.views.RoundImageView;
import com.pridatec.mclibrary.views.pickerview.DataPickerDialog;
import com.pridatec.mclibrary.views.pickerview.DatePickerDialog;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.CityChooseActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.IndustryInfo;
import com.pridatec.tourism.bean.UserInfo;
import com.pridatec.tourism.event.UserInfoEvent;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserInformationActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user)
    RoundImageView ivUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_born)
    TextView tvBorn;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Each dialog is built on first use and then reused, so the options and listeners set at
     * creation stay fixed for the activity's life.
     */
    private SelectorDialog selectorDialog;
    private SelectorDialog genderSelectorDialog;
    private DatePickerDialog datePickerDialog;
    private DataPickerDialog schoolPickerDialog;
    private DataPickerDialog industryPickerDialog;

    private PicSelectUtils picUtils;
    /**
     * Last user read from App by setData. It is reloaded whenever a change fails, so the views go
     * back to what the app had cached.
     */
    private UserInfo userInfo;
    /**
     * The picked avatar is held here until the server accepts the upload; only then is it shown in
     * ivUser.
     */
    private Bitmap avatarBitmap;

    /**
     * Industry list fetched on the first industry tap and kept for later taps; null means it still
     * has to be fetched.
     */
    private IndustryInfo industryInfo;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_user_information);
    }

    @Override
    public void setListener() {
        // picUtils is used without a null check by startCamera and onActivityResult.
        picUtils = new PicSelectUtils(this);
        picUtils.setAvatar(true);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("编辑资料");
        setData();
    }

    private void setData() {
        // With no cached user, the views keep the layout's texts and nothing is overwritten.
        userInfo = App.getInstance().getUserInfo();
        if (userInfo != null) {
            App.setImage(this, userInfo.getImg() + "", ivUser);
            showData(tvName, userInfo.getName());
            showData(tvGender, userInfo.getSex());
            showData(tvBorn, userInfo.getBirthday());
            showData(tvSchool, userInfo.getXueli());
            showData(tvIndustry, userInfo.getHangye());
            showData(tvCity, userInfo.getArea());

        }
    }

    /**
     * Null or empty values show 未设置, as the layout does, so a restore also clears a value the
     * server did not save.
     */
    private void showData(TextView textView, String name) {
        textView.setText(TextUtils.isEmpty(name) ? "未设置" : name);
    }

    @OnClick({R.id.iv_title_left, R.id.iv_user, R.id.tv_name, R.id.tv_address,
            R.id.tv_gender, R.id.tv_born, R.id.tv_school, R.id.tv_industry, R.id.tv_city})
    public void onViewClicked(View view) {
        // The request codes given below, 0x01 for the name and 0x02 for the city, come back in
        // onActivityResult. They share numbers with httpResponse's what codes, but the two
        // channels never meet.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_user:
                selectDialog();
                break;
            case R.id.tv_name:
                startActivityForResult(new Intent(this, ChangeNameActivity.class)
                        .putExtra("name", StringUtils.getText(tvName)), 0x01);
                break;
            case R.id.tv_city:
                startActivityForResult(new Intent(this, CityChooseActivity.class), 0x02);
                break;
            case R.id.tv_gender:
                genderSelectDialog();
                break;
            case R.id.tv_born:
                selectTimeDialog();
                break;
            case R.id.tv_school:
                selectSchoolDialog();
                break;
            case R.id.tv_industry:
                selectIndustryDialog();
                break;
        }
    }

    /**
     * The list is rebuilt on every call but only read the first time, when the dialog is built.
     * The chosen label itself is shown and sent as xueli at once.
     */
    private void selectSchoolDialog() {
        List<String> list = new ArrayList<>();
        list.add("初中");
        list.add("高中");
        list.add("专科");
        list.add("本科");
        list.add("硕士及以上");
        if (schoolPickerDialog == null) {
            schoolPickerDialog = new DataPickerDialog.Builder(this)
                    .setData(list)
                    .setSelection(0)
                    .setTitle("选择学历")
                    .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                        @Override
                        public void onDataSelected(int position, String data) {
                            tvSchool.setText(data);
                            submit("xueli", data);
                        }
                    })
                    .create();
        }
        schoolPickerDialog.show();
    }

    /**
     * With no list cached, this only starts the fetch. The 0x03 reply then calls this method
     * again, which builds the picker and opens it.
     */
    private void selectIndustryDialog() {
        if (industryInfo == null) {
            getIndustry();
        } else {
            if (industryPickerDialog == null) {
                List<String> list = new ArrayList<>();
                for (IndustryInfo.CourseBean bean : industryInfo.getCourse()) {
                    list.add(bean.getTitle());
                }
                // With an empty list, no dialog is built and nothing opens. industryInfo stays
                // set, so later taps retry the build without fetching again.
                if (list.size() == 0)
                    return;
                industryPickerDialog = new DataPickerDialog.Builder(this)
                        .setData(list)
                        .setSelection(0)
                        .setTitle("选择行业")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(int position, String data) {
                                tvIndustry.setText(data);
                                // The view shows the title, but the server gets the id at the same
                                // position. For example, picking row 2 sends
                                // getCourse().get(2).getId() as hangye.
                                submit("hangye", industryInfo.getCourse().get(position).getId());
                            }
                        })
                        .create();
            }
            industryPickerDialog.show();
        }
    }

    private void getIndustry() {
        // The loading indicator is dismissed in httpResponse, which runs for every reply.
        showLoading();
        HashMap param = new HashMap<>();
        param.put("token", App.getInstance().getToken());
        Observable<IndustryInfo> getIndustryList = RtRxOkHttp.getApiService().getIndustryList(createRequestBodyUtil.createRequestBody(param));
        RtRxOkHttp.getInstance().createRtRx(getIndustryList, this, 0x03);
    }

    private void selectDialog() {
        if (selectorDialog == null) {
            selectorDialog = new SelectorDialog(this);
        }
        // Option 0 takes a photo through startCamera(true), and option 1 picks from the gallery
        // through startCamera(false); each closes the dialog after starting.
        selectorDialog.showSelectDialog(2, new String[]{"拍摄", "从手机相册选择"},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startCamera(true);
                        selectorDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startCamera(false);
                        selectorDialog.dismiss();
                    }
                }});
    }

    // 男、女
    private void genderSelectDialog() {
        if (genderSelectorDialog == null) {
            genderSelectorDialog = new SelectorDialog(this);
        }
        genderSelectorDialog.showSelectDialog(2, new String[]{"男", "女"},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        genderSelectorDialog.dismiss();
                        tvGender.setText("男");
                        // Gender is sent as the same label shown in the view.
                        submit("sex", "男");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        genderSelectorDialog.dismiss();
                        tvGender.setText("女");
                        submit("sex", "女");
                    }
                }});
    }

    // 出生日期
    private void selectTimeDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog.Builder(this)
                    .setTitle("出生日期")
                    .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int[] ymd) {
                            // The dotted form is used only for the future-date check; the view and
                            // the server get a dashed form. For ymd {1990, 5, 3}, the check parses
                            // 1990.5.3, and 1990-5-3 is shown and sent, with no zero padding.
                            String selectTime = ymd[0] + "." + ymd[1] + "." + ymd[2];
                            Date date = DateUtils.str2Date(selectTime, DateUtils.FORMAT_YMD);
                            long differTime = date.getTime() - System.currentTimeMillis();
                            // A date later than now is refused with a toast, and nothing is shown
                            // or sent.
                            if (differTime > 0L) {
                                toastMsg("出生日期不能大于当前日期");
                                return;
                            }
                            tvBorn.setText(ymd[0] + "-" + ymd[1] + "-" + ymd[2]);
                            submit("birthday", ymd[0] + "-" + ymd[1] + "-" + ymd[2]);
                        }
                    })
                    .create();
        }
        datePickerDialog.show();
    }

    private void startCamera(Boolean isCamera) {
        // Passes request code 0 and asks for the picture as Bitmap, Base64 and file path. The
        // listener reads obj[0] as the Bitmap and sends obj[1] as the avatar text.
        picUtils.startSelect(isCamera, 0,
                new PicSelectUtils.OnSelectListener() {
                    @Override
                    public void select(int requestCode, Object... obj) {
                        avatarBitmap = (Bitmap) obj[0];
                        // The Bitmap is only kept here; ivUser changes when the 0x01 reply has
                        // code 1.
                        showLoading();
                        HashMap param = new HashMap<>();
                        param.put("avatar", obj[1].toString());
                        param.put("token", App.getInstance().getToken());
                        Observable<BaseModel> changeAvatar = RtRxOkHttp.getApiService().changeAvatar(createRequestBodyUtil.createRequestBody(param));
                        RtRxOkHttp.getInstance().createRtRx(changeAvatar, UserInformationActivity.this, 0x01);
                    }
                }, PicSelectUtils.PicType.Bitmap, PicSelectUtils.PicType.Base64, PicSelectUtils.PicType.FilePath);
    }

    /**
     * Every field change shares what code 0x02, so a reply cannot tell which field it was for. On
     * failure, httpResponse therefore reloads all fields from the cached user rather than just
     * one.
     */
    private void submit(String key, String val) {
        HashMap param = new HashMap<>();
        param.put(key, val);
        param.put("token", App.getInstance().getToken());
        Observable<BaseModel> changeSetting = RtRxOkHttp.getApiService().changeSetting(createRequestBodyUtil.createRequestBody(param));
        RtRxOkHttp.getInstance().createRtRx(changeSetting, this, 0x02);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picUtils is handed every result, whatever its request code or status, before the checks
        // below; only RESULT_OK results reach the switch.
        picUtils.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x01:
                    // The new name is only displayed; no request is sent from here.
                    tvName.setText(data.getStringExtra("name"));
                    break;
                case 0x02:
                    String city = data.getStringExtra("city");
                    tvCity.setText(city);
                    submit("area", city);
                    break;
            }
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int what) {
        // Runs for every reply, successful or not, matching the showLoading of the avatar and
        // industry requests.
        dismissLoading();
        // A failed change request restores the fields from the cached user and says so; other
        // failed requests leave the views as they are.
        if (!isSuccess && what == 0x02) {
            toastMsg("当前网络异常，请检查网络");
            setData();
        }
        if (isSuccess) {
            switch (what) {
                case 0x01:
                    BaseModel baseModel = (BaseModel) info;
                    // Code 1 means accepted: the picked bitmap replaces the avatar and
                    // UserInfoEvent is posted. Any other code shows the server's msg, and the
                    // avatar stays as it was.
                    if (baseModel.code == 1) {
                        ivUser.setImageBitmap(avatarBitmap);
                        EventBus.getDefault().post(new UserInfoEvent());
                    } else {
                        toastMsg(baseModel.msg);
                    }
                    break;
                case 0x02:
                    BaseModel changeModel = (BaseModel) info;
                    if (changeModel.code == 1) {
                        // Posts UserInfoEvent on success; the field already shows the new value,
                        // which was set before the request.
                        EventBus.getDefault().post(new UserInfoEvent());
                    } else {
                        toastMsg(changeModel.msg);
                        // Restores the fields from the cached user. A field that was empty in the
                        // cache shows 未设置 again.
                        setData();
                    }
                    break;
                case 0x03:
                    // The result is stored before its code is checked. The picker only opens on
                    // code 1; any other reply is dropped, so the next tap fetches the list again.
                    industryInfo = (IndustryInfo) info;
                    if (industryInfo.getCode() == 1) {
                        selectIndustryDialog();
                    } else {
                        industryInfo = null;
                    }
                    break;
            }
        }
    }
}
