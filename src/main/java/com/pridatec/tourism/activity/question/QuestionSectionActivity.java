/*
 * Lists the papers of a course, either from the question bank (type 1) or from the mistake book
 * (type 3). setOthers picks the title, shows the refresh spinner and calls getData, which sends
 * the request for the current type. Both requests report back through httpResponse with tag 1 or
 * 2, and a successful result replaces the adapter's rows. Pull-to-refresh repeats getData. Tapping
 * a bank row opens a dialog offering three modes, while a mistake-book row opens QuestionActivity
 * directly.
 */
package com.pridatec.tourism.activity.question;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.QuestionSectionAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.QuestionSectionBean;
import com.pridatec.tourism.dialog.PaperModelSelectDialog;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class QuestionSectionActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeRefresh;
    private QuestionSectionAdapter mAdapter;
    private String courseId;//课程id
    private String paperIds;//试题id
    private int type;//1题库3错题本
    /**
     * Remembers the tapped row so that the dialog callback, which fires later, reads the same
     * item.
     */
    private int selectPosition;

    @Override
    public void initView() {
        setContentView(R.layout.layout_swipe_view);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);

        courseId = getIntent().getStringExtra("course_id");
        paperIds = getIntent().getStringExtra("paper_ids");
        type = getIntent().getIntExtra("type", 0);
        // The adapter starts with no data, so the empty view shows until a response fills it;
        // setListener needs this adapter to exist.
        mAdapter = new QuestionSectionAdapter(R.layout.item_question_second, null);
    }

    @Override
    public void setListener() {
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPosition = position;
                // With any type other than 1 or 3, a tap does nothing.
                if (type == 1) {//题库
                    PaperModelSelectDialog selectDialog = new PaperModelSelectDialog(QuestionSectionActivity.this, new PaperModelSelectDialog.PromptClickSureListener() {
                        @Override
                        public void onModel(int index) {
                            switch (index) {
                                // Cases 1 and 2 differ only in the flag stored on App, false for
                                // case 1 and true for case 2; both open QuestionActivity with type
                                // 1.
                                case 1:
                                    App.getInstance().setQuestionBack(false);
                                    Intent intent = new Intent(QuestionSectionActivity.this, QuestionActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("paper_id", mAdapter.getData().get(selectPosition).getId() + "");
                                    intent.putExtra("course_id", courseId);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    App.getInstance().setQuestionBack(true);
                                    Intent backIntent = new Intent(QuestionSectionActivity.this, QuestionActivity.class);
                                    backIntent.putExtra("type", 1);
                                    backIntent.putExtra("paper_id", mAdapter.getData().get(selectPosition).getId() + "");
                                    backIntent.putExtra("course_id", courseId);
                                    startActivity(backIntent);
                                    break;
                                case 3:
                                    Intent paperIntent = new Intent(QuestionSectionActivity.this, PaperActivity.class);
                                    // Index is always 3 in this branch, so PaperActivity gets type
                                    // 3, while cases 1 and 2 send type 1.
                                    paperIntent.putExtra("type", index);
                                    paperIntent.putExtra("title", mAdapter.getData().get(selectPosition).getTitle());
                                    // Parses the limit string; a non-numeric limit throws
                                    // NumberFormatException.
                                    paperIntent.putExtra("time", Integer.parseInt(mAdapter.getData().get(selectPosition).getLimit()));
                                    paperIntent.putExtra("question_disorder", mAdapter.getData().get(selectPosition).getQuestion_disorder());
                                    paperIntent.putExtra("option_disorder", mAdapter.getData().get(selectPosition).getOption_disorder());
                                    paperIntent.putExtra("in_order", mAdapter.getData().get(selectPosition).getIn_order());
                                    paperIntent.putExtra("paper_id", mAdapter.getData().get(selectPosition).getId() + "");
                                    paperIntent.putExtra("course_id", courseId);
                                    startActivity(paperIntent);
                                    break;
                            }
                        }
                    });
                    selectDialog.show();

                } else if (type == 3) {
                    Intent intent = new Intent(QuestionSectionActivity.this, QuestionActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("paper_id", mAdapter.getData().get(position).getId() + "");
                    intent.putExtra("course_id", courseId);
                    startActivity(intent);
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Shown by the adapter whenever its data is empty.
        EmptyView emptyView = new EmptyView(this);
        emptyView.setEmptyText("暂无试题");
        emptyView.setEmptyPic(R.drawable.zwsc);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void setOthers() {
        // The title is set only for types 1 and 3; any other type keeps the layout's text.
        if (type == 1) {
            tvTitle.setText("题库");
        } else if (type == 3) {
            tvTitle.setText("错题本");
        }
        ivTitleLeft.setImageResource(R.drawable.fh_icon);

        // Shows the spinner before the first load; httpResponse hides it when a reply comes back.
        swipeRefresh.setRefreshing(true);
        getData();
    }

    /**
     * Chooses the request by type; for any type other than 1 or 3 no request is sent.
     */
    private void getData() {
        if (type == 1) {
            getTikuData();
        } else if (type == 3) {
            getErrorData();
        }
    }

    /**
     * 获取题库数据
     */
    private void getTikuData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("paper_ids", paperIds);
        map.put("course_id", courseId);
        // The map is sent as the request body, and tag 1 tells httpResponse to read the result as
        // bank data.
        Observable<QuestionSectionBean> sections = RtRxOkHttp.getApiService().getQuestionSectionListNew(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(sections, this, 1);
    }

    /**
     * 错题本
     */
    private void getErrorData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // The mistake-book request sends the course id under the key "id", and its replies carry
        // tag 2.
        map.put("id", courseId);
        Observable<QuestionSectionBean> sections = RtRxOkHttp.getApiService().getErrorQuestionSectionListNew(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(sections, this, 2);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Bindings can be cleared before a late reply arrives, and that nulls this field, so the
        // check avoids touching a released view.
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        // On failure only the spinner stops, and the current rows stay.
        if (isSuccess) {
            switch (tag) {
                case 1:
                    QuestionSectionBean question = (QuestionSectionBean) info;
                    // Only a code of 1 replaces the rows; any other code leaves the list as it
                    // was.
                    if (question.getCode() == 1) {
                        mAdapter.setNewData(question.getCourse());
                    }
                    break;
                case 2:
                    QuestionSectionBean errorQuestion = (QuestionSectionBean) info;
                    if (errorQuestion.getCode() == 1) {
                        // Mistake-book results are read from getPapers, while bank results are
                        // read from getCourse.
                        mAdapter.setNewData(errorQuestion.getPapers());
                    }
                    break;
            }
        }
    }
}
