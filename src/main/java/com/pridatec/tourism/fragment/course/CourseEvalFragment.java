/*
 * Lists the comments for one item as an endless list, twenty per page. setListener attaches the
 * EvalAdapter with a load-more listener, and setOthers loads the first page. Each later page is
 * requested by the adapter as the user nears the end of the list. getEval and httpResponse share
 * the page counter: each request raises it, and each failed or rejected reply lowers it back.
 */
package com.pridatec.tourism.fragment.course;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.EvalAdapter;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.EvalInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CourseEvalFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recy_eval)
    RecyclerView recyEval;

    EvalAdapter adapter;
    /**
     * 0 means nothing has loaded yet; the first getEval sends page 1.
     */
    private int page = 0;
    String id;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_course_eval, null);
        id = getArguments().getString("id");
        adapter = new EvalAdapter(R.layout.recy_course_eval, new ArrayList<>());
    }

    @Override
    public void setListener() {
        recyEval.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is asked for once the list is within 4 items of its end.
        adapter.setAutoLoadMoreSize(4);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getEval();
            }
        });
        recyEval.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        getEval();
    }

    private void getEval() {
        // The page number is raised before sending; httpResponse lowers it again when the page
        // fails, so the next load asks for that page again.
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", page + "");
        map.put("listRows", "20");
        Observable<EvalInfo> courseInfo =
                RtRxOkHttp.getApiService().getCourseEval(
                        createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(courseInfo, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The load-more state is finished for every reply, success or not, so a later load can
        // start again.
        adapter.loadMoreComplete();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    EvalInfo evalInfo = (EvalInfo) info;
                    if (evalInfo.getCode() == 1) {
                        // tvCommentNum is null if the reply arrives after unbind cleared the fields.
                        if (tvCommentNum != null) {
                            tvCommentNum.setText("学员评论（" + evalInfo.getTotal() + "）");
                        }
                        adapter.addData(evalInfo.getCourse());
                        // A page shorter than listRows, e.g. 13 items, means there are no more;
                        // loadMoreEnd stops further requests.
                        if (evalInfo.getCourse().size() < 20) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        page--;
                    }
                    break;
            }
        } else {
            page--;
        }
    }
}
