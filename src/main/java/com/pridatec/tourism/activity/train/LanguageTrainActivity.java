/*
 * Runs a spoken-language practice screen: the user records an MP3 answer, can pause, resume,
 * finish and re-record it, plays it back, and then submits it. Recording, pausing and finishing
 * share the flags isRecord and isPause, the file path in filepath, a per-second counter
 * currentSecond driven by a Timer, and two frame animations. Playback goes through a
 * MediaPlayHelper, which reports back through handler to move the seek bar and the countdown.
 * Submission is two requests in a row: the audio file is uploaded with tag 2, and on success the
 * returned URL is sent with the course id and title under tag 1, after which the screen closes.
 */
package com.pridatec.tourism.activity.train;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lamemp3.MP3Recorder;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.MyToast;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BackModel;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LanguageTrainActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.question_title_tv)
    TextView title_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.play_audio_btn)
    Button play_btn;
    @BindView(R.id.audio_seek_bar)
    SeekBar audio_seek_bar;
    @BindView(R.id.start_btn)
    Button start_btn;
    @BindView(R.id.test_tv)
    TextView tvTest;
    @BindView(R.id.start_layout)
    RelativeLayout start_layout;
    @BindView(R.id.time_layout)
    RelativeLayout time_layout;
    @BindView(R.id.play_layout)
    RelativeLayout play_layout;
    @BindView(R.id.finish_tv)
    TextView finish_tv;
    @BindView(R.id.restart_tv)
    TextView restart_tv;
    @BindView(R.id.play_time_tv)
    TextView play_time_tv;
    @BindView(R.id.left_image)
    ImageView left_image;
    @BindView(R.id.right_image)
    ImageView right_image;
    /**
     * id, title and name come from the launching intent; id and title go into the final
     * submission, and name is shown in tvTest.
     */
    private String id, title, name;
    private MP3Recorder mRecorder = null;
    private File sdcardfile = null;
    /**
     * Path of the current take; it is empty until the first take's file is created and is replaced
     * by each new take.
     */
    private String filepath = "";
    /**
     * isRecord is true from start until finish, whether paused or not; isPause only has meaning
     * while isRecord is true. Playback and submission are refused while isRecord is true.
     */
    private boolean isRecord = false, isPause = false;
    private boolean isPlay = false;
    /**
     * Seconds recorded so far in the current take, advanced by the timer task and reset only when
     * a new take starts.
     */
    private int currentSecond = 0;
    /**
     * Nulled whenever recording pauses or finishes, because a cancelled Timer cannot schedule
     * again; setPlayTimeTask makes a fresh one when needed.
     */
    private Timer timer = new Timer();
    private AnimationDrawable animationLeftDrawable, animationRightDrawable;
    private MediaPlayHelper mediaPlayHelper;


    @Override
    public void initView() {
        setContentView(R.layout.activity_language_train);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        // Each extra is null if the launching intent did not supply it.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void setListener() {
        // Animations are loaded here, before the record button can start them.
        setXml2FrameAnim();
        // The null checks keep an existing player and recorder if this method runs again.
        if (mediaPlayHelper == null) {
            // The helper receives handler so its playback messages reach handleMessage on this
            // activity.
            mediaPlayHelper = new MediaPlayHelper(this, handler);
        }
        if (mRecorder == null) {
            mRecorder = new MP3Recorder();
        }

        //进度条调节监听
        audio_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar's maximum is the helper's duration, so the chosen progress is
                // passed on in those same units.
                int progress = seekBar.getProgress();//选择的进度
                Log.e("setListener>>>", "滑动到：" + progress + "秒");
                mediaPlayHelper.seekToPlay(progress);

            }
        });

    }

    /**
     * 加载左右两侧的帧动画
     */
    private void setXml2FrameAnim() {
        left_image.setBackgroundResource(R.drawable.anim);
        right_image.setBackgroundResource(R.drawable.anim);
        // The casts need R.drawable.anim to be an animation-list; each view gets its own
        // AnimationDrawable, so the two are started and stopped together.
        animationLeftDrawable = (AnimationDrawable) left_image.getBackground();
        animationRightDrawable = (AnimationDrawable) right_image.getBackground();


    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("口语评测");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        tvTest.setText(name);
        tvRight.setBackgroundResource(R.drawable.submit_btn_shape);
        tvRight.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Every listed view reaches this one method, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_right, R.id.start_btn, R.id.play_audio_btn, R.id.finish_tv, R.id.restart_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_tv://完成
                finishRecord();
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.play_audio_btn://录音播放
                // Playback uses the last take in filepath and is blocked during a take, including
                // a paused one; the seek bar range is set from the duration once play has started.
                if (!isRecord) {
                    mediaPlayHelper.startOrResumePlay(filepath);
                    audio_seek_bar.setMax(mediaPlayHelper.getDurationTime());
                    play_btn.setBackgroundResource(R.drawable.zt_big);
                } else {
                    toastMsg("请录制完成后操作");
                }
                break;
            case R.id.restart_tv://重新录制
                makeNewRecord();
                break;
            case R.id.start_btn://录音
                // Recording needs mounted external storage because the take is written under its
                // root directory.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    sdcardfile = Environment.getExternalStorageDirectory();
                    // If the permission is missing, setPermission asks for it and returns false,
                    // so this tap does nothing and the user must tap again once it is granted.
                    boolean flag = setPermission(Manifest.permission.RECORD_AUDIO);
                    if (flag) {
                        // The button works as a three-state toggle: idle starts a new take,
                        // recording pauses it, and paused resumes it.
                        if (!isRecord) {   //from wait_start to recording
                            // Reset before startRecord so the new take's counter starts at zero.
                            currentSecond = 0;

                            // Playback of the previous take is stopped before a new take starts.
                            if (mediaPlayHelper.isPlay) {
                                mediaPlayHelper.stopPlay();
                            }
                            startRecord();
                        } else {
                            if (isPause) {   //from pause to recording
                                reStartRecord();
                            } else {    //from recording to pause
                                pauseRecord();
                            }
                        }
                    }
                } else {
                    toastMsg("未找到内存卡");
                }
                break;
            case R.id.tv_right://答案提交
                // Upload is allowed only after the take is finished, so the file is complete.
                if (!isRecord) {
                    uploadMyTestInfo();
                } else {
                    toastMsg("请录制完成后操作");
                }
                break;
        }
    }

    /**
     * Only restores the controls for starting a take; the recorder, the flags and filepath stay as
     * they are until the next tap on start_btn creates a new file.
     */
    private void makeNewRecord() {
        play_layout.setVisibility(View.GONE);
        time_layout.setVisibility(View.VISIBLE);
        start_layout.setVisibility(View.VISIBLE);
        finish_tv.setVisibility(View.VISIBLE);
        start_btn.setBackgroundResource(R.drawable.start_audio_btn);
    }

    /**
     * Resumes into the same file. The timer is rebuilt because pauseRecord cancelled and dropped
     * it, and currentSecond continues from where it stopped.
     */
    private void reStartRecord() {
        isPause = false;
        start_btn.setText("暂停");
        mRecorder.restore();
        animationLeftDrawable.start();
        animationRightDrawable.start();
        setPlayTimeTask();
    }

    private void pauseRecord() {
        isPause = true;
        start_btn.setText("继续");
        mRecorder.pause();
        animationLeftDrawable.stop();
        animationRightDrawable.stop();
        // Cancelling stops the counter while paused; the null lets setPlayTimeTask build a new
        // Timer on resume.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Ends the take whether it was recording or paused, switches the screen to playback and shows
     * the recorded length taken from currentSecond.
     */
    private void finishRecord() {
        animationLeftDrawable.stop();
        animationRightDrawable.stop();

        time_layout.setVisibility(View.GONE);
        play_layout.setVisibility(View.VISIBLE);
        restart_tv.setVisibility(View.INVISIBLE);
        finish_tv.setVisibility(View.INVISIBLE);
        restart_tv.setVisibility(View.VISIBLE);
        play_time_tv.setText(changeSecondTime(currentSecond));
        time_tv.setText("");
        start_btn.setBackgroundResource(R.drawable.cxlz);
        start_btn.setText("");
        // Clearing both flags lets play and submit through and makes the next start_btn tap begin
        // a fresh take.
        isRecord = false;
        isPause = false;
        mRecorder.pause();
        mRecorder.stop();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * The loading indicator shown here is dismissed by httpResponse on each response.
     */
    private void uploadMyTestInfo() {
        showLoading();
        uploadLocalFile();

    }

    /**
     * First step of submission: the take at filepath is sent as multipart part "audio", with the
     * token in the map. The result comes back to httpResponse with tag 2.
     */
    private void uploadLocalFile() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        File file = new File(filepath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("audio", file.getName(), requestFile);
        Observable<BackModel> call = RtRxOkHttp.getApiService().uploadAudioFile(map, body);
        RtRxOkHttp.getInstance().createRtRx(call, this, 2);
    }


    private void startRecord() {
        try {
            // Takes are kept in a dot-prefixed folder under the external storage root, created on
            // first use.
            File file_dir = new File(sdcardfile.getAbsolutePath() + "/.Tourism/audio");
            if (!file_dir.exists()) {
                file_dir.mkdirs();
            }
            // createTempFile adds a unique suffix, so every take gets a new file and earlier takes
            // stay on disk. On IOException the trace is printed, filepath keeps its previous
            // value and no take is started.
            File file = File.createTempFile("录音_", ".mp3", file_dir);
            filepath = file.getAbsolutePath();
            Log.e("startRecord>>>", "filepath=====" + filepath);
        } catch (IOException e) {
            e.printStackTrace();
            toastMsg("录音文件创建失败");
            return;
        }
        // The UI switches to recording mode only after the file exists: the start layout is
        // hidden, the timer row is shown, and playback and re-record are hidden.
        start_layout.setVisibility(View.GONE);
        time_layout.setVisibility(View.VISIBLE);
        restart_tv.setVisibility(View.INVISIBLE);
        play_layout.setVisibility(View.GONE);
        start_btn.setVisibility(View.VISIBLE);

        start_btn.setText("暂停");
        start_btn.setTextColor(getResources().getColor(R.color.white));
        start_btn.setBackground(getResources().getDrawable(R.drawable.circle_blue_shape));
        finish_tv.setVisibility(View.VISIBLE);

        // The path is set before start so the recorder writes to this take's file.
        mRecorder.setFilePath(filepath);
        mRecorder.start();
        // From here on, playback and submission are refused until finishRecord.
        isRecord = true;

        animationLeftDrawable.start();
        animationRightDrawable.start();
        // Starts the per-second counter shown in time_tv.
        setPlayTimeTask();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                // Tag 1 is the final course submission; code 1 means success, after which playback
                // stops and the screen closes.
                case 1:
                    BaseModel submitResult = (BaseModel) info;
                    if (submitResult.code == 1) {//成功
                        mediaPlayHelper.stopPlay();
                        toastMsg("提交成功");
                        finish();
                    } else {
                        toastMsg("操作失败");
                    }
                    break;
                // Tag 2 is the file upload; on code 1 its returned URL becomes the audio value of
                // the course submission, which is then sent under tag 1.
                case 2:
                    BackModel result = (BackModel) info;
                    if (result.code == 1) {//成功
                        mediaPlayHelper.stopPlay();
                        Log.e("", "url==" + result.getData().getUrl());
                        HashMap map = new HashMap<>();
                        map.put("token", App.getInstance().getToken());
                        map.put("title", title);
                        // Concatenating with an empty string turns a null id into the text "null"
                        // instead of a null value.
                        map.put("course_id", "" + id);
                        map.put("audio", result.getData().getUrl());
                        Observable<BaseModel> call = RtRxOkHttp.getApiService().uploadMyTestCourse(createRequestBodyUtil.createRequestBody(map));
                        RtRxOkHttp.getInstance().createRtRx(call, this, 1);
                    } else {
                        toastMsg("操作失败");
                    }
                    break;
            }
        }
    }

    /**
     * 开启访问权限
     */
    private boolean setPermission(String permission) {
        // Returns true only when the permission is already granted; otherwise a request is started
        // and the caller has to wait for the next tap.
        boolean flag = true;
        int result = ContextCompat.checkSelfPermission(App.getInstance(), permission);
        if (result != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    322);
            MyToast.makeText(this, "请手动开启访问权限", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    private void setPlayTimeTask() {
        if (timer == null) {
            timer = new Timer();
        }
        // Each tick posts to the UI thread, so currentSecond and time_tv are only touched there.
        TimerTask task = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentSecond++;
                        time_tv.setText(changeSecondTime(currentSecond));
                        Log.e("setPlayTimeTask》》》", "录制时间：" + changeSecondTime(currentSecond));
                    }
                });
            }
        };
        // The first tick comes after half a second and then one each second, so the shown time
        // counts whole seconds from the start or resume.
        timer.schedule(task, 500, 1000);
    }

    /**
     * Formats a second count as hh:mm:ss. For example, 3725 gives temp 125, h 1, m 2, s 5, so
     * "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    public String changeSecondTime(int second) {
        int h = 0;
        int m = 0;
        int s = 0;
        // Remainder within the hour, used only when the count reaches at least an hour.
        int temp = second % 3600;
        if (second >= 3600) {
            h = second / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    m = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            // Below an hour, minutes and seconds come straight from second; for example, 125 gives
            // m 2 and s 5, so "00:02:05".
            m = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
        }
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Receives playback reports from mediaPlayHelper: what 1 carries the current position, 2
     * resets the controls to the end state, and 3 only restores the play icon.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int current_time = (int) msg.obj;
                    int play_time = mediaPlayHelper.getDurationTime();
                    // Position and duration share one unit, and the difference is divided by 1000
                    // to get seconds. For example, a duration of 90000 and a position of 30000
                    // leave 60, shown as "00:01:00".
                    int has_time = (play_time - current_time) / 1000;

                    play_time_tv.setText(changeSecondTime(has_time));
                    audio_seek_bar.setProgress(current_time);
                    Log.i("", "当前时间：" + current_time + "剩余时间：" + has_time);
                    break;
                case 2:
                    // Puts the play icon back, clears the countdown and fills the seek bar to its
                    // maximum.
                    play_btn.setBackgroundResource(R.drawable.bf_big);
                    play_time_tv.setText("00:00:00");
                    audio_seek_bar.setProgress(mediaPlayHelper.getDurationTime());
                    break;
                case 3:
                    play_btn.setBackgroundResource(R.drawable.bf_big);

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A take still open, recording or paused, is stopped so the recorder lets go of the input.
        if (isRecord) {
            mRecorder.stop();
        }
        isRecord = false;
        if (mediaPlayHelper != null) {
            mediaPlayHelper.relasePlay();
        }

        // Cancels any running counter so no tick reaches the views after destruction.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // Drops pending playback messages so handleMessage does not run on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }
}
