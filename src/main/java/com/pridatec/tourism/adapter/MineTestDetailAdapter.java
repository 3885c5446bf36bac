/*
 * Lists a user's submitted test segments, each with its time span, submitted text, an optional ai
 * result and a play button for the segment's audio. One MediaPlayHelper is built in the
 * constructor with the caller's Handler and is shared by every row, so its isPlay flag alone
 * decides whether a tap starts or stops playback. play_state is set from outside through
 * setPlayStatus and only takes effect when rows are next bound.
 */
package com.pridatec.tourism.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.train.MediaPlayHelper;
import com.pridatec.tourism.bean.CommentDetailBean;

import java.util.List;

public class MineTestDetailAdapter extends BaseQuickAdapter<CommentDetailBean.DataBean, BaseViewHolder> {

    private Context context;
    private MediaPlayHelper mediaPlayHelper;
    private Handler handler;
    /**
     * When this is 2, each row bound afterwards has its button reset to bf_big; other values leave
     * the button image unchanged.
     */
    public int play_state = 0;

    public MineTestDetailAdapter(int layoutResId, @Nullable List<CommentDetailBean.DataBean> data, Context context, Handler handler) {
        super(layoutResId, data);
        this.context = context;
        this.handler = handler;
        if (mediaPlayHelper == null) {
            mediaPlayHelper = new MediaPlayHelper(context, handler);
        }
    }

    public void setPlayStatus(int flag) {
        play_state = flag;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentDetailBean.DataBean item) {

        helper.setText(R.id.play_time_tv, "时间：" + item.getStart_time() + " - " + item.getEnd_time());

        String content = item.getContent();

        // An ai of "0" hides test_word_tv, and any other value is shown there as text. The value
        // must not be null.
        if (item.getAi().equals("0")) {
            helper.setGone(R.id.test_word_tv, false);

        } else {
            helper.setGone(R.id.test_word_tv, true);
            helper.setText(R.id.test_word_tv, item.getAi());
        }
        helper.setText(R.id.submit_text_tv, content);

        helper.setOnClickListener(R.id.start_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's spare field is the URL handed to the shared player.
                playAudioFile(helper, item.getSpare());
            }
        });
        if (play_state == 2) {
            helper.getView(R.id.start_btn).setBackgroundResource(R.drawable.bf_big);
        }
    }

    /**
     * Toggles on the shared player: if nothing plays, it starts this URL and sets zt_big, and
     * otherwise it stops and sets bf_big. While one row plays, tapping a different row stops that
     * playback instead of starting its own, and only the tapped row's image changes.
     */
    private void playAudioFile(BaseViewHolder helper, String url) {
        //播放URL路径
        if (!mediaPlayHelper.isPlay) {
            mediaPlayHelper.setMessgaeFlag(1);
            mediaPlayHelper.startOrResumePlay(url);
            helper.getView(R.id.start_btn).setBackgroundResource(R.drawable.zt_big);
        } else {
            mediaPlayHelper.stopPlay();
            helper.getView(R.id.start_btn).setBackgroundResource(R.drawable.bf_big);
        }
    }
}
