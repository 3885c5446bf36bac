/*
 * Plays one course section as video or as its audio track, with a PPT tab and an edit tab below
 * the player. initView reads the section bean, course info and flags from the Intent. setListener
 * wires the tabs and the audio seek bar, and setOthers, which uses videoBean and courseInfo,
 * prepares the player and auto-starts playback. changePlay swaps between the CustomVideoPlayer and
 * a lazily built MediaPlayer, carrying the playback position each way, while MyThread ticks a
 * Handler that refreshes the audio progress. Lifecycle callbacks are forwarded to the player, and
 * on-screen time is summed and posted as StatistTimeInfo when the activity is destroyed.
 */
package com.pridatec.tourism.activity.course;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.FileUtils;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CataInfo;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.event.StatistTimeInfo;
import com.pridatec.tourism.fragment.course.CourseEditFragment;
import com.pridatec.tourism.fragment.course.CoursePPTFragment;
import com.pridatec.tourism.video.HotspotSeekBar;
import com.pridatec.tourism.video.MediaUtil;
import com.pridatec.tourism.video.utils.DataSet;
import com.pridatec.tourism.video.utils.DownLoadBean;
import com.pridatec.tourism.view.CustomVideoPlayer;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class CoursePPTActivity extends BaseActivity {

    @BindView(R.id.iv_couver)
    ImageView ivCouver;
    @BindView(R.id.tv_player_shi)
    TextView tvPlayer;
    @BindView(R.id.iv_player)
    ImageView ivPlayer;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.player)
    CustomVideoPlayer player;
    @BindView(R.id.rg_course)
    RadioGroup rgCourse;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.ll_player_voice)
    LinearLayout llPlayerBottomLayout;
    @BindView(R.id.iv_play_voice)
    ImageView ivPlayVoice;
    @BindView(R.id.tv_play_duration_voice)
    TextView tvPlayDuration;
    @BindView(R.id.skb_progress_voice)
    HotspotSeekBar skbProgress;
    @BindView(R.id.tv_duration_voice)
    TextView tvDuration;
    @BindView(R.id.progressbar_voice)
    ProgressBar progressbarVoice;

    /**
     * The section being played, from the "bean" extra. Its vid keys downloads and video playback,
     * and its audio URL feeds the audio mode.
     */
    private CataInfo.ChildBean videoBean;
    /**
     * Read from the "isToLogin" extra and set to true when startPlayer sends the user to the login
     * screen.
     */
    private boolean isToLogin;
    private int status;
    CourseInfo courseInfo;

    Fragment[] fragments;
    private MediaPlayer mediaPlayer;
    /**
     * Length of the audio in milliseconds, cached when audio starts so each handler tick can scale
     * the seek bar without asking again.
     */
    private int duration;
    /**
     * True while the audio mode is active. It gates the progress ticks and seeks, and it makes
     * startDownLoad queue the audio instead of the video.
     */
    private boolean isPlayVoice;
    private long startTime;
    /**
     * Sum of every resume-to-pause span. For example, resuming at 1000 and pausing at 4000 adds
     * 3000, in Utils.getTime units.
     */
    private int durationTime = 0;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isPlayVoice) {
                    // The current position is read on each tick and fed both to the time label
                    // and, with duration, to the seek bar.
                    tvPlayDuration.setText(Utils.millsecondsToMinuteSecondStr(mediaPlayer.getCurrentPosition()));
                    skbProgress.setProgress(mediaPlayer.getCurrentPosition(), duration);
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_course_ppt);
        isToLogin = getIntent().getBooleanExtra("isToLogin", false);
        videoBean = (CataInfo.ChildBean) getIntent().getSerializableExtra("bean");
        status = getIntent().getIntExtra("status", 0);
        courseInfo = (CourseInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    public void setListener() {
        // Index 0 holds the PPT fragment and index 1 the edit fragment. Both are created lazily by
        // setTabSelection, or taken back by tag when a recreated activity finds them restored.
        fragments = new Fragment[2];
        fragments[0] = getSupportFragmentManager().findFragmentByTag("ppt");
        fragments[1] = getSupportFragmentManager().findFragmentByTag("edit");
        rgCourse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_cour_ppt:
                        setTabSelection(0);
                        break;
                    case R.id.rb_cour_edit:
                        setTabSelection(1);
                        break;
                }
            }
        });
        skbProgress.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);
        // The indicator reports seconds, hence the scaling to milliseconds: 75 becomes
        // seekTo(75000). Before any audio has been started mediaPlayer is null, so the touch is
        // ignored.
        skbProgress.setOnIndicatorTouchListener(new HotspotSeekBar.OnIndicatorTouchListener() {
            @Override
            public void onIndicatorTouch(int currentPosition) {
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(currentPosition * 1000);
                }
            }
        });
    }

    HotspotSeekBar.OnSeekBarChangeListener hotspotOnSeekBarChangeListener = new HotspotSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(HotspotSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(HotspotSeekBar seekBar, float trackStopPercent) {
            if (isPlayVoice) {
                int progress = (int) (mediaPlayer.getDuration() * trackStopPercent);
                mediaPlayer.seekTo(progress);
            }
        }
    };

    @Override
    public void setOthers() {
        // Whether a finished download exists for this vid is passed to the player together with
        // the vid.
        Boolean ishas = DataSet.hasDownSuccess(videoBean.getVid());
        player.onCreat();
        player.setData(videoBean.getVid(), ishas, 1);
        // Shows the download button whenever a section bean is present.
        solveReset();
        // The PPT tab is shown first, before the user picks a tab.
        setTabSelection(0);
        // The audio toggle and the cover image appear only when the section has an audio URL.
        if (!TextUtils.isEmpty(videoBean.getAudio())) {
            ivVoice.setVisibility(View.VISIBLE);
            App.setImage(this, "" + courseInfo.getCover(), ivCouver);
        }
        // Auto-play runs 300 ms later on a fresh Handler and passes through the same checks as a
        // tap on the play button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlayer();
            }
        }, 300);
    }

    @OnClick({R.id.iv_player, R.id.tv_player_shi, R.id.iv_download, R.id.iv_finish, R.id.iv_voice, R.id.iv_play_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_player:
            case R.id.tv_player_shi:
                startPlayer();
                break;
            case R.id.iv_download:
                // A download needs, in this order, a login token, Goumai_status equal to 1 and a
                // network connection. Each missing one produces its own reaction.
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(this, LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
                } else {
                    if (courseInfo.getGoumai_status() != 1) {
                        toastMsg("您还未获取此课程，不可下载");
                    } else {
                        if (!Utils.isNetworkAvailable(this)) {
                            toastMsg("当前网络异常，请检查网络");
                        } else {
                            startDownLoad();
                        }
                    }
                }
                break;
            case R.id.iv_finish:
                // Closes only when the player allows it, the same rule onBackPressed applies.
                if (player.canBackPressed()) {
                    finish();
                }
                break;
            case R.id.iv_voice:
                // Switching is refused while either the audio or the video loading indicator is
                // showing.
                if (progressbarVoice.getVisibility() == View.GONE && player.getVideoProgressBarVisibility() == View.GONE) {
                    changePlay();
                } else {
                    toastMsg("加载中，请稍后切换");
                }
                break;
            case R.id.iv_play_voice:
                // Toggles pause and resume and swaps the icon to match the new state.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    ivPlayVoice.setImageResource(R.drawable.smallbegin_ic);
                } else {
                    mediaPlayer.start();
                    ivPlayVoice.setImageResource(R.drawable.smallstop_ic);
                }
                break;
            default:
                break;
        }
    }

    // 语音和视频切换
    private void changePlay() {
        // Audio to video: the audio is paused and its position is handed to the video player so
        // playback continues from the same point.
        if (isPlayVoice) {
            ivCouver.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);
            llPlayerBottomLayout.setVisibility(View.GONE);
            isPlayVoice = false;
            mediaPlayer.pause();
            ivPlayVoice.setImageResource(R.drawable.smallbegin_ic);
            player.setSeekTo(mediaPlayer.getCurrentPosition());
        } else {
            // Video to audio: the video is paused and stopped before the audio starts, so both
            // never play at once.
            player.onPause();
            player.onStop();
            playVoice();
            // An audio source that cannot be set leaves the paused video on screen.
            if (!isPlayVoice) {
                return;
            }
            player.setVisibility(View.GONE);
            llPlayerBottomLayout.setVisibility(View.VISIBLE);
            ivCouver.setVisibility(View.VISIBLE);
            ivPlayVoice.setImageResource(R.drawable.smallstop_ic);
        }
    }

    /**
     * The MediaPlayer is built once and, once its source is set, reused on later switches. A
     * downloaded copy is used when a bean with the "_voice" suffix exists, which matches the id
     * startDownLoad gives audio downloads; otherwise the audio URL is streamed.
     */
    private void playVoice() {
        // First switch to audio: the player is built here and plays only after asynchronous
        // preparation.
        if (mediaPlayer == null) {
            progressbarVoice.setVisibility(View.VISIBLE);
            isPlayVoice = true;
            mediaPlayer = new MediaPlayer();
            try {
                Boolean isHas = DataSet.hasDownLoadBean(videoBean.getVid() + "_voice");
                // The local copy lives in the voice download folder under the file name taken from
                // the audio URL.
                if (isHas) {
                    mediaPlayer.setDataSource(MediaUtil.createVoiceFile().toString() + "/" + FileUtils.getFileName(videoBean.getAudio()));
                } else {
                    mediaPlayer.setDataSource(videoBean.getAudio());
                }
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        // After start, the audio seeks to the video's current progress so the
                        // switch keeps the position.
                        mediaPlayer.seekTo(player.getProgress());
                        duration = mediaPlayer.getDuration();
                        tvDuration.setText(Utils.millsecondsToMinuteSecondStr(duration));
                        progressbarVoice.setVisibility(View.GONE);
                        // One progress thread is started per successful preparation. Because the
                        // MediaPlayer is built only once, this happens once per activity unless a
                        // failed source forces a rebuild.
                        Thread thread = new MyThread();
                        thread.start();//启动线程
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ivPlayVoice.setImageResource(R.drawable.smallbegin_ic);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // A source that cannot be set leaves no player behind, and the next switch tries
                // the audio again.
                mediaPlayer.release();
                mediaPlayer = null;
                isPlayVoice = false;
                progressbarVoice.setVisibility(View.GONE);
                toastMsg("音频播放失败，请重试");
            }
        } else {
            // Later switches reuse the prepared player, so audio restarts at once with no loading
            // indicator.
            isPlayVoice = true;
            mediaPlayer.start();
            mediaPlayer.seekTo(player.getProgress());
            duration = mediaPlayer.getDuration();
            tvDuration.setText(Utils.millsecondsToMinuteSecondStr(duration));
            player.onPause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows ll_site and gives the player a 180 dp height. Landscape hides ll_site and
        // lets the player fill the parent.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            findView(R.id.ll_site).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = rlPlayer.getLayoutParams();
            params.height = Utils.dp2Px(this, 180);
            rlPlayer.setLayoutParams(params);
        } else {// 横屏
            findView(R.id.ll_site).setVisibility(View.GONE);
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rlPlayer.setLayoutParams(params);
        }
        // The player gets the new configuration after the container has been resized.
        player.onConfiguration(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onResume();
        // Marks the start of a visible span that onPause closes.
        startTime = Utils.getTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onPause();
        // Closes the span opened in onResume and adds it to durationTime.
        durationTime += (Utils.getTime() - startTime);
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.onStop();
    }

    @Override
    public void onBackPressed() {
        if (player.canBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        player.onDestroy();
        // A StatistTimeInfo is posted only when some visible time was counted.
        if (durationTime > 0) {
            EventBus.getDefault().post(new StatistTimeInfo(durationTime));
        }
        // The audio player is released and cleared; isPlayVoice is also reset, which makes any
        // pending handler tick skip the update.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlayVoice = false;
    }

    //开始播放
    private void startPlayer() {
        // Checks run in this order: a vid is present, a network connection or a downloaded copy
        // exists, access is allowed, and the network type is confirmed.
        if (TextUtils.isEmpty(videoBean.getVid())) {
            toastMsg("视频播放失败，请重试");
        } else {
            Boolean isHas = DataSet.hasDownLoadBean(videoBean.getVid());
            if (!Utils.isNetworkAvailable(this) && !isHas) {
                toastMsg("当前网络异常，请检查网络");
                return;
            }
            // When Shikan is "1", the login and Goumai_status checks are skipped.
            if (videoBean == null || "1".equals(videoBean.getShikan())) {
            } else {
                if (TextUtils.isEmpty(App.getInstance().getToken())) {
                    startActivity(new Intent(this, LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
                    isToLogin = true;
                    return;
                } else {
                    if (courseInfo.getGoumai_status() != 1) {
                        toastMsg("您还未获取此课程，请先获取");
                        return;
                    }
                }
            }
            // Off Wi-Fi with GPSPlayer unset, a dialog asks first. "Continue" sets GPSPlayer to
            // true and calls startPlayer again, which then passes this check and plays.
            if (Utils.isWifiConnection(this) != 1 && !App.getInstance().getGPSPlayer()) {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                App.getInstance().setGPSPlayer(true);
                                startPlayer();
                            }
                        })
                        .setMessage("您当前不在wifi网络下，是否继续播放？")
                        .create();
                dialog.show();
            } else {
                // The cover and both play buttons are hidden before the video player is shown and
                // started.
                ivCouver.setVisibility(View.GONE);
                tvPlayer.setVisibility(View.GONE);
                ivPlayer.setVisibility(View.GONE);
                if (null != videoBean) {
                    player.setVisibility(View.VISIBLE);
                    player.startPlay();
                }
            }
        }
    }

    /**
     * Shows the download button when a section bean is present; with a null bean nothing changes.
     */
    public void solveReset() {
        if (null == videoBean) {
        } else {
            findView(R.id.iv_download).setVisibility(View.VISIBLE);
        }
    }

    private void startDownLoad() {
        // Uses the same one-time confirmation as startPlayer, here keyed on GPSDown. Once the user
        // confirms, later downloads off Wi-Fi skip the dialog.
        if (Utils.isWifiConnection(this) != 1 && !App.getInstance().getGPSDown()) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            App.getInstance().setGPSDown(true);
                            startDownLoad();
                        }
                    })
                    .setMessage("您当前不在wifi网络下，是否继续下载？")
                    .create();
            dialog.show();
        } else {
            DownLoadBean bean = new DownLoadBean();
            bean.setChapterTitle(videoBean.getChapter_name());
            bean.setSectionTitle(videoBean.getName());
            bean.setCourseTitle(courseInfo.getName());
            bean.setCourseId(courseInfo.getId());
            bean.setCover(courseInfo.getCover());
            bean.setStatus(200);
            // Audio downloads use the vid plus "_voice" as their id and the voice folder, which is
            // the pair playVoice looks up to find a local copy.
            if (isPlayVoice) {
                bean.setVideoId(videoBean.getVid() + "_voice");
                bean.setIsVoice(true);
                bean.setFile(MediaUtil.createVoiceFile().toString());
                bean.setUrl(videoBean.getAudio());
            } else {
                // Video downloads keep the plain vid and take the app's default definition.
                bean.setVideoId(videoBean.getVid());
                bean.setDefinition(App.getInstance().getDefaultDefinition());
                bean.setFile(MediaUtil.createFile(videoBean.getVid(), "").toString());
            }
            // The assembled bean is handed to the video player to run the download.
            player.startDown(bean);
        }
    }

    /**
     * Every call hides both existing fragments, then adds the chosen one on first use or shows it
     * again. Any exception is printed and dropped, leaving the tabs as they were.
     */
    private void setTabSelection(int i) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideFragment(transaction);
            switch (i) {
                case 0:
                    if (fragments[0] == null) {
                        fragments[0] = new CoursePPTFragment();
                        Bundle bundle = new Bundle();
                        // Both fragments receive the course id as a string together with the
                        // section bean.
                        bundle.putString("course_id", courseInfo.getId() + "");
                        bundle.putSerializable("bean", videoBean);
                        fragments[0].setArguments(bundle);
                        // commitAllowingStateLoss lets the switch commit even after the activity
                        // state has been saved, where commit would throw.
                        transaction.add(R.id.fl_home_container, fragments[0], "ppt").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[0]).commitAllowingStateLoss();
                    }
                    break;
                case 1:
                    if (fragments[1] == null) {
                        fragments[1] = new CourseEditFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("course_id", courseInfo.getId() + "");
                        bundle.putSerializable("bean", videoBean);
                        fragments[1].setArguments(bundle);
                        transaction.add(R.id.fl_home_container, fragments[1], "edit").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[1]).commitAllowingStateLoss();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (fragments[0] != null) {
            transaction.hide(fragments[0]);
        }
        if (fragments[1] != null) {
            transaction.hide(fragments[1]);
        }
    }

    /**
     * Sends a what = 1 tick every 1000 ms until the activity is destroyed. The handler ignores
     * ticks outside audio mode.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            // isDestroyed is checked after each sleep, so one last tick may still be sent after
            // the activity is destroyed.
            while (!isDestroyed()) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    handler.sendMessage(msg);// 每隔1秒发送一个msg给handler
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
