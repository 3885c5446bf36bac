/*
 * Centered confirm dialog showing a caller-given message with a confirm and a cancel button.
 * Confirm calls the listener's onSure and then dismisses. Cancel or a tap outside only dismisses.
 */
package com.pridatec.tourism.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridatec.tourism.R;

public class PaperSubmitDialog extends Dialog implements View.OnClickListener {

    private PromptClickSureListener mListener;

    private String mPromptInfo;
    private Button mSureBtn, mCloseBtn;
    private TextView tvTitle;

    /**
     * Read once in onCreate: true hides the cancel button, false shows it, so changing it after
     * creation has no effect.
     */
    private boolean isOnlyInfo;

    public PaperSubmitDialog(Context context, String info, PromptClickSureListener listener) {
        super(context, R.style.CommonDialog);
        this.mPromptInfo = info;
        this.mListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit);
        this.getWindow().setGravity(Gravity.CENTER);
        tvTitle = findViewById(R.id.tv_title);
        mSureBtn = findViewById(R.id.btn_dialog_submit);
        mCloseBtn = findViewById(R.id.btn_dialog_cancel);
        // mPromptInfo comes from the constructor and is already set when onCreate runs; a null
        // value shows an empty title.
        tvTitle.setText(mPromptInfo);
        mSureBtn.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
        setCanceledOnTouchOutside(true);

        if (isOnlyInfo) {
            mCloseBtn.setVisibility(View.GONE);
        } else {
            mCloseBtn.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        // The two ids differ, so at most one of these separate checks runs per click.
        if (v.getId() == R.id.btn_dialog_submit) {
            if (mListener != null) {
                mListener.onSure();
            }
            dismiss();
        }
        if (v.getId() == R.id.btn_dialog_cancel) {
            dismiss();
        }
    }


    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);

    }

    /**
     * 对话框提示操作
     */
    public interface PromptClickSureListener {
        /**
         * Called only from the confirm button, before the dialog closes.
         */
        void onSure();

    }


}
