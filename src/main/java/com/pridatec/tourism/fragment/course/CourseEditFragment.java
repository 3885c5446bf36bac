/*
 * Shows and saves a user's note for one course item. initView reads the item bean and the course
 * id from the arguments. setOthers first fills the EditText from the bean's el value and then asks
 * the server for the saved note; the submit button sends the edited text back. Both requests go
 * through RtRxOkHttp with this fragment as listener, and httpResponse tells them apart by tag: 1
 * for loading the note, 2 for saving it.
 */
package com.pridatec.tourism.fragment.course;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.EmptyUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CataInfo;
import com.pridatec.tourism.bean.CourseEditBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CourseEditFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.et_content)
    EditText etContent;
    private CataInfo.ChildBean videoBean;
    private String courseId;

    @Override
    public void initView() {
        layoutView = View.inflate(getActivity(), R.layout.fragment_course_edit, null);
        // The arguments must hold the "bean" and "course_id" entries; both getData and submit read
        // the item id from videoBean.
        videoBean = (CataInfo.ChildBean) getArguments().getSerializable("bean");
        courseId = getArguments().getString("course_id");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        // The bean's value shows at once; the server's note, if one comes back with tag 1,
        // replaces it.
        etContent.setText(videoBean.getEl());
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("cp_id", videoBean.getId());
        Observable<BaseModel<CourseEditBean>> observable = RtRxOkHttp.getApiService().getCourseNoteData(
                createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, this, 1);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        submit();
    }

    private void submit() {
        // Without a token the user is sent to login instead of submitting; the empty check comes
        // second, so a logged-out user is not told the note is empty.
        if (App.getInstance().getToken() == null) {
            startActivity(new Intent(getActivity(), LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
        } else if (EmptyUtil.isEmpty(etContent)) {
            toastMsg("笔记不能为空");
        } else {
            // The loading indicator shown here is dismissed as the first step of httpResponse,
            // whatever the outcome of the request.
            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("cp_id", videoBean.getId());
            map.put("course_id", courseId);
            map.put("element_id", videoBean.getEl_id());
            // The request carries the item, course and element ids along with the current text, so
            // the server can tell which note to save.
            map.put("content", Utils.getText(etContent));
            Observable<BaseModel> observable = RtRxOkHttp.getApiService().submitCourseNoteData(
                    createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(observable, this, 2);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    BaseModel<CourseEditBean> courseEditBeanBaseModel = (BaseModel<CourseEditBean>) info;
                    // Only code 1 with non-null data changes the text, and the cursor is then
                    // moved to the end of the loaded note, e.g. position 12 for a 12-character
                    // note.
                    if (courseEditBeanBaseModel.code == 1) {
                        if (courseEditBeanBaseModel.data != null) {
                            etContent.setText(courseEditBeanBaseModel.data.getContent());
                            etContent.setSelection(courseEditBeanBaseModel.data.getContent().length());
                        }
                    }
                    break;
                case 2:
                    // For a save, the server's msg is shown as a toast whatever the code is.
                    BaseModel baseModel = (BaseModel) info;
                    toastMsg(baseModel.msg);
                    break;
            }
        }
    }
}
