/*
 * Shows a monthly sign-in calendar and lets the user sign in for today. setOthers sets date to the
 * current month and loads its sign records, and each month change in the calendar repeats the load
 * for the new month. Replies reach httpResponse: tag 1 marks the returned days in a shared map and
 * updates the sign button, and tag 2 records a successful sign-in for today. num holds the number
 * of days signed in the current month.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.CustomDateView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.SignListInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * describe:签到
 */
public class SignActivity extends BaseActivity implements HttpRxListener {

	@BindView(R.id.cdv_sign)
	CustomDateView cdvSign;
	@BindView(R.id.tv_sign_msg)
	TextView tvSignMsg;
	@BindView(R.id.tv_sign_num)
	TextView tvSignNum;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.title_name)
	TextView titleName;

	/**
	 * Maps a year-month-day key to the drawable used as its calendar mark. Entries are only ever
	 * added, so days from months viewed earlier stay marked.
	 */
	Map<String, Integer> map;
	String date;
	/**
	 * Set only from a list for the current month, and raised by one on each successful sign-in.
	 */
	int num=0;

	@Override
	public void initView() {
		setContentView(R.layout.activity_task_sign);
		StatusbarUtil.setBgColorLight(SignActivity.this, R.color.blue_60c8ea,
				false);

		map = new HashMap<>();

	}

	@Override
	public void setListener() {
		cdvSign.setOnMonthChangeListener(new CustomDateView.OnMonthChangeListener() {

			@Override
			public void onChange(String time) {
				date = time;
				getData();
			}
		});
	}

	@Override
	public void setOthers() {

		date = getToMonth();
		cdvSign.solveToday();
		getData();

	}

	/**
	 * Calendar months are zero-based, so index 2 becomes 3 and is padded to "03". The result is
	 * year-03, which has the same form as the date keys built in showData.
	 */
	private String getToMonth() {
		Calendar cal = Calendar.getInstance();
		String str = cal.get(Calendar.YEAR) + "-";
		int month = cal.get(Calendar.MONTH) + 1;
		str += month < 10 ? "0" + month : month;
		return str;
	}

	private void getData() {
		Map<String, String> maps = new HashMap<>();
		maps.put("token", App.getInstance().getToken());
		maps.put("times", date);
		Observable<SignListInfo> signList = RtRxOkHttp.getApiService()
				.getSignList(createRequestBodyUtil.createRequestBody(maps));
		// Request code 1 routes the reply to the list branch of httpResponse. A reply for another
		// month than the one now shown is dropped, as showData keys the marks by date.
		final String month = date;
		RtRxOkHttp.getInstance().createRtRx(signList, new HttpRxListener() {
			@Override
			public void httpResponse(Object info, boolean isSuccess, int tag) {
				if (month.equals(date)) {
					SignActivity.this.httpResponse(info, isSuccess, tag);
				}
			}
		}, 1);
	}

	private void showData(SignListInfo signListInfo) {
		for (SignListInfo.CourseBean cb : signListInfo.getCourse()) {
			// A key is the month plus "-" plus createtime. It only matches getToday's key when
			// createtime is the two-digit day. Days already in the map are left unchanged.
			if (!map.containsKey(date + "-" + cb.getCreatetime())) {
				map.put(date + "-" + cb.getCreatetime(),
						R.drawable.bg_sign_select);
			}
		}
		
		// Only the current month's record count feeds num; lists for other months just add marks.
		if(date.equals(getToMonth())) {
			num = signListInfo.getCourse().size();
		}
		
		findView(R.id.ll_user_sign).setVisibility(View.VISIBLE);
		
		// getToday also pushes the map into the calendar, so the marks just added appear. With no
		// mark for today the button stays enabled for signing; otherwise it shows the count and is
		// disabled.
		if(!map.containsKey(getToday())) {
			tvSignMsg.setVisibility(View.GONE);
			tvSignNum.setText("点击签到");
			tvSignNum.setEnabled(true);
		} else {
			tvSignMsg.setVisibility(View.VISIBLE);
			tvSignNum.setText(num + "天");
			tvSignNum.setEnabled(false);
		}

	}

	private String getToday() {
		cdvSign.setMark(map);
		Calendar cal = Calendar.getInstance();
		String str = cal.get(Calendar.YEAR) + "-";
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		str += month < 10 ? "0" + month : month;
		str += "-";
		str += day < 10 ? "0" + day : day;
		return str;
	}

	@OnClick({ R.id.tv_sign_num, R.id.iv_back })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_sign_num:
			startSign();
			break;
		}
	}

	/**
	 * The loading shown here is dismissed at the top of httpResponse, which runs for every reply.
	 */
	private void startSign() {
		showLoading();
		Map<String, String> maps = new HashMap<>();
		maps.put("token", App.getInstance().getToken());
		Observable<BaseModel> startSign = RtRxOkHttp.getApiService().startSign(
				createRequestBodyUtil.createRequestBody(maps));
		RtRxOkHttp.getInstance().createRtRx(startSign, this, 2);
	}

	@Override
	public void httpResponse(Object info, boolean isSuccess, int tag) {
		// This also runs for list replies, even though getData shows no loading.
		dismissLoading();
		if(isSuccess) {
			switch (tag) {
			case 1:
				SignListInfo signListInfo = (SignListInfo) info;
				// A reply with any code other than 1 is ignored and leaves the screen as it was.
				if (signListInfo.getCode() == 1) {
					showData(signListInfo);
				}
				break;
			case 2:
				BaseModel baseModel = (BaseModel) info;
				if(baseModel.code == 1) {
					num++;
					tvSignMsg.setVisibility(View.VISIBLE);
					tvSignNum.setText(num + "天");
					tvSignNum.setEnabled(false);
					// Marking today keeps the button disabled when a later list reply is shown.
					// getToday already pushes the map to the calendar, and the setMark that
					// follows repeats it.
					map.put(getToday(), R.drawable.bg_sign_select);
					cdvSign.setMark(map);
				}
				break;
			}
		}


	}
}
