/*
 * Lets the user choose practice or exam mode for one paper described by the launching intent.
 * initView reads the paper bean, course id and type from the intent. A click on the back image
 * closes the screen. A click on practice opens QuestionActivity, and a click on exam opens
 * PaperActivity with the paper's title, time limit and ordering flags. Either mode forwards the
 * type, paper id and course id, and this screen finishes after starting the next one.
 */
package com.pridatec.tourism.activity.question;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.QuestionSectionBean;

public class QuestionModelSelectActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private QuestionSectionBean.CourseBean bean;
    private String courseId;//课程id
    private int type;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_question_model_select);
        // The bean supplies the id, title, limit and ordering flags read when a mode is picked.
        bean = (QuestionSectionBean.CourseBean) getIntent().getSerializableExtra("info");
        courseId = getIntent().getStringExtra("course_id");
        // The type defaults to 0 when the extra is absent and is forwarded unchanged to either
        // mode.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        tvTitle.setText("做题模式");
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_practice_model, R.id.tv_examination_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_practice_model:
                Intent intent = new Intent(this, QuestionActivity.class);
                intent.putExtra("type", type);
                // Appending "" sends the id as a string, so an id of 12 becomes "12".
                intent.putExtra("paper_id", bean.getId() + "");
                intent.putExtra("course_id", courseId);
                startActivity(intent);
                // Finishing removes this chooser, so going back from the question screen skips it.
                finish();
                break;
            case R.id.tv_examination_model:
                Intent paperIntent = new Intent(this, PaperActivity.class);
                paperIntent.putExtra("type", type);
                paperIntent.putExtra("title", bean.getTitle());
                // The limit is held as a string and parsed here; "60" becomes 60, and a
                // non-numeric value throws NumberFormatException.
                paperIntent.putExtra("time", Integer.parseInt(bean.getLimit()));
                paperIntent.putExtra("question_disorder", bean.getQuestion_disorder());
                paperIntent.putExtra("option_disorder", bean.getOption_disorder());
                paperIntent.putExtra("in_order", bean.getIn_order());
                paperIntent.putExtra("paper_id", bean.getId() + "");
                paperIntent.putExtra("course_id", courseId);
                startActivity(paperIntent);
                finish();
                break;
        }
    }
}
