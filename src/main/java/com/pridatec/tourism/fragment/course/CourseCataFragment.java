/*
 * Loads the catalogue of the course whose id is in the fragment arguments and shows it as an
 * expandable list of groups with their children. getCata posts the id, and the answer returns to
 * httpResponse under tag 1. There solveData rebuilds the list field, using getChild for each
 * chapter's children and isContains to match ids against comma-separated strings. When the code is
 * 1, the list goes to the adapter, the first child of the first group is posted on EventBus, and
 * the two header texts are set from the response type. The adapter is created in setListener,
 * before setOthers sends the request.
 */
package com.pridatec.tourism.fragment.course;

import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.CourseCataAdapter;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.CataData;
import com.pridatec.tourism.bean.CataInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseCataFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.elv_cata)
    ExpandableListView elvCata;

    private String id;
    CourseCataAdapter adapter;
    /**
     * Rebuilt by solveData on each successful response and then handed to the adapter.
     */
    List<CataInfo> list;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_course_cata, null);
        id = getArguments().getString("id");
    }

    @Override
    public void setListener() {
        // Created with no data; it is filled only by setListForAdapter once the catalogue arrives.
        adapter = new CourseCataAdapter(null, getActivity());
        adapter.setCourseId(id);
        elvCata.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        getCata();
    }

    private void getCata() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Observable<CataData> courseInfo = RtRxOkHttp.getApiService().getCourseCata(
                createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(courseInfo, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    CataData cataInfo = (CataData) info;
                    // solveData runs before the code check, so list is replaced even when the code
                    // is not 1, but only a code of 1 passes it to the adapter.
                    solveData(cataInfo);

                    if (cataInfo.getCode() == 1) {
                        adapter.setListForAdapter(list);

                        // Only a child of type "1", which getChild builds from a section rather
                        // than a paper, gets the shikan flag and course id. The same first child
                        // is posted on EventBus whatever its type.
                        if (list != null && list.size() > 0 && list.get(0).getChilds().size() > 0) {
                            //是视频
                            //标记试看 第一个视频不用购买看的
                            if (list.get(0).getChilds().get(0).getType().equals("1")) {
                                list.get(0).getChilds().get(0).setShikan("1");
                                list.get(0).getChilds().get(0).setCourseId(id);
                            }
                            EventBus.getDefault().post(list.get(0).getChilds().get(0));
                        }

                        // type stays empty for any response type other than "1", "2" or "3", and
                        // then tvVideoNum keeps its text. The count is the size of the whole
                        // section list in the response, so type "2" with 5 sections shows "试题（5)".
                        String type = "";
                        if (cataInfo != null && !TextUtils.isEmpty(cataInfo.getType())) {
                            if (cataInfo.getType().equals("1")) {
                                tvCourseType.setText("授课方式:视频");
                                type = "视频";
                            }
                            if (cataInfo.getType().equals("2")) {
                                type = "试题";
                                tvCourseType.setText("授课方式:试题");
                            }
                            if (cataInfo.getType().equals("3")) {
                                type = "线下";
                                tvCourseType.setText("授课方式:线下");
                            }
                        }
                        if(!TextUtils.isEmpty(type))
                        tvVideoNum.setText(type + "（" + cataInfo.getXiaojie().size() + ")");
                    }
                    break;
            }
        }
    }

    /**
     * Adds one group of type "1" per chapter, in response order, each holding getChild's result.
     * It then appends a group of type "2" for each paper whose id is listed in paper_ids; no
     * childs are set on these paper groups.
     */
    private void solveData(CataData data) {
        list = new ArrayList<>();
        for (CataData.CourseBean bean : data.getCourse()) {
            CataInfo cataInfo = new CataInfo();
            cataInfo.setId(bean.getId());
            cataInfo.setName(bean.getName());
            cataInfo.setType("1");
            //查找章的id相同的小结
            List<CataInfo.ChildBean> childBeans = getChild(data, bean);

            cataInfo.setChilds(childBeans);
            list.add(cataInfo);
        }
        if (!TextUtils.isEmpty(data.getPaper_ids())) {
            // For example, "3,7" splits into ["3","7"]: a paper with id "7" is added and one with
            // id "70" is not. Papers are added in getShijuan order, not in the order of paper_ids.
            String[] paperIds = data.getPaper_ids().split("\\,");
            for (CataData.ShijuanBean shijuan : data.getShijuan()) {
                if (isContains(paperIds, shijuan.getId())) {
                    CataInfo cataInfo = new CataInfo();
                    cataInfo.setId(shijuan.getId());
                    cataInfo.setTime(shijuan.getLimit());
                    cataInfo.setOption_disorder(shijuan.getOption_disorder());
                    cataInfo.setQuestion_disorder(shijuan.getQuestion_disorder());
                    cataInfo.setIn_order(shijuan.getIn_order());
                    cataInfo.setName(shijuan.getTitle());
                    cataInfo.setType("2");
                    list.add(cataInfo);
                }
            }
        }
    }

    /**
     * Collects all sections whose El_id equals the chapter id, in response order, followed by all
     * papers listed in the chapter's comma-separated ids. An empty id skips the sections and empty
     * ids skip the papers, so the result may be empty but is never null.
     */
    private List<CataInfo.ChildBean> getChild(CataData data, CataData.CourseBean bean) {
        List<CataInfo.ChildBean> childs = new ArrayList<>();
        //课程类型一些为空，一些全有，判断空就不会报空指针
        if (!TextUtils.isEmpty(bean.getId())) {
            //视频  这里获取章下面对应的小结
            for (CataData.XiaojieBean video : data.getXiaojie()) {
                if (bean.getId().equals(video.getEl_id())) {
                    CataInfo.ChildBean childBean = new CataInfo.ChildBean();
                    childBean.setId(video.getId());
                    childBean.setName(video.getName());
                    // Each section's status becomes its shikan flag; httpResponse later sets it to
                    // "1" for the first section of the first chapter.
                    childBean.setShikan(video.getStatus());
                    childBean.setVid(video.getVid());
                    childBean.setEl(video.getEl());
                    childBean.setEl_id(video.getEl_id());
                    childBean.setPpt(video.getPpt());
                    childBean.setAudio(video.getAudio());
                    childBean.setType("1");
                    childBean.setChapter_name(bean.getName());
                    childs.add(childBean);
                }
            }
        }

        //考试 试卷
        if (!TextUtils.isEmpty(bean.getIds())) {
            String[] paperIds = bean.getIds().split("\\,");
            for (CataData.ShijuanBean shijuan : data.getShijuan()) {
                if (isContains(paperIds, shijuan.getId())) {
                    CataInfo.ChildBean childBean = new CataInfo.ChildBean();
                    childBean.setId(shijuan.getId());
                    childBean.setName(shijuan.getTitle());
                    childBean.setType("2");
                    childBean.setTime(shijuan.getLimit());///考试时间
                    childBean.setOption_disorder(shijuan.getOption_disorder());
                    childBean.setQuestion_disorder(shijuan.getQuestion_disorder());
                    childBean.setIn_order(shijuan.getIn_order());
                    childs.add(childBean);
                }

            }
        }

        return childs;
    }

    //判断试卷是否在id内
    private boolean isContains(String[] paperIds, String id) {
        // Compares whole strings with equals and stops at the first match. A null id or an empty
        // array gives false.
        boolean bool = false;
        for (int i = 0; i < paperIds.length; i++) {
            if (paperIds[i].equals(id)) {
                bool = true;
                break;
            }
        }
        return bool;
    }

}
