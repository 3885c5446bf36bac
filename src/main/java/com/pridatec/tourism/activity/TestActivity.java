/*
 * Test screen whose five buttons drive a recorder helper: start, pause, continue and stop
 * recording, and play back the recorded file. setListener creates the recorder and gives it a
 * Handler that only logs each message's what code. All the button actions call that recorder, so
 * they rely on setListener having run first. ButterKnife fills the Button fields in onCreate and
 * sends every click to onViewClicked, which switches on the view id.
 */
package com.pridatec.tourism.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lamemp3.RecorderAndPlayUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;

public class TestActivity extends BaseActivity {

    private RecorderAndPlayUtil mRecorder = null;

    @Override
    public void initView() {
        setContentView( R.layout.activity_test );
    }

    @Override
    public void setListener() {
        mRecorder = new RecorderAndPlayUtil( this );
        // The handler receives the recorder's messages and only logs msg.what; no recording state
        // is tracked here.
        mRecorder.getRecorder().setHandle( new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.e( "qyh","msg.what==="+ msg.what );
            }
        } );
    }

    @Override
    public void setOthers() {

    }

    //开始录制
    public void startRecord() {
        mRecorder.startRecording();
    }

    //停止录制
    public void stopRecording(){
        mRecorder.stopRecording();
    }

    //暂停录制
    public void pauseRecording(){
        mRecorder.pauseRecording();
    }

    //继续录制
    public void continueRecording(){
        mRecorder.continueRecording();
    }

    //开始播放
    public void startPlaying(){
        // Playback starts only when the recorder reports a path longer than three characters;
        // otherwise the click does nothing.
        if(mRecorder.getRecorderPath()!=null && mRecorder.getRecorderPath().length() >3 ){
            mRecorder.startPlaying( mRecorder.getRecorderPath() );
        }
    }


    @BindView(R.id.start_btn)
    Button startBtn;
    @BindView(R.id.start_pause)
    Button startPause;
    @BindView(R.id.start_conutu)
    Button startConutu;
    @BindView(R.id.start_success)
    Button startSuccess;
    @BindView(R.id.start_play)
    Button startPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Fills the five Button fields and wires their clicks through the generated binder. The
        // layout's views must already exist when this runs, because each lookup is required.
        ButterKnife.bind( this );

    }

    @OnClick({R.id.start_btn, R.id.start_pause, R.id.start_conutu, R.id.start_success, R.id.start_play})
    public void onViewClicked(View view) {
        // Each id maps to one recorder action. An id not listed here falls through the switch and
        // nothing happens.
        switch (view.getId()) {
            case R.id.start_btn:
                startRecord();
                break;
            case R.id.start_pause:
                pauseRecording();
                break;
            case R.id.start_conutu:
                continueRecording();
                break;
            case R.id.start_success:
                stopRecording();
                break;
            case R.id.start_play:
                startPlaying();
                break;
        }
    }
}
