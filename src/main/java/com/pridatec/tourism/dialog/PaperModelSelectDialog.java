/*
 * Centered dialog offering three choices that report 1, 2 or 3 to the listener and then close.
 * Views are looked up and wired in onCreate, so nothing is bound until the dialog is first shown.
 * A null listener just closes the dialog, as does a tap outside it.
 */
package com.pridatec.tourism.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pridatec.tourism.R;

public class PaperModelSelectDialog extends Dialog implements View.OnClickListener {

    private PromptClickSureListener mListener;

    private TextView tvModel1, tvModel2, tvModel3;


    public PaperModelSelectDialog(Context context, PromptClickSureListener listener) {
        super(context, R.style.CommonDialog);
        this.mListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paper_model_select);
        this.getWindow().setGravity(Gravity.CENTER);
        tvModel1 = findViewById(R.id.tv_model_1);
        tvModel2 = findViewById(R.id.tv_model_2);
        tvModel3 = findViewById(R.id.tv_model_3);
        tvModel1.setOnClickListener(this);
        tvModel2.setOnClickListener(this);
        tvModel3.setOnClickListener(this);
        setCanceledOnTouchOutside(true);

    }


    @Override
    public void onClick(View v) {

        // Tapping the second option, for example, calls onModel(2) and then reaches dismiss; an
        // unknown id only dismisses.
        switch (v.getId()) {
            case R.id.tv_model_1:
                if (mListener != null)
                    mListener.onModel(1);
                break;

            case R.id.tv_model_2:
                if (mListener != null)
                    mListener.onModel(2);
                break;
            case R.id.tv_model_3:
                if (mListener != null)
                    mListener.onModel(3);
                break;
        }
        // Runs after the listener, so the listener sees the dialog still open.
        dismiss();
    }


    /**
     * Only delegates to Dialog, so behaviour is unchanged.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    /**
     * 对话框提示操作
     */
    public interface PromptClickSureListener {

        /**
         * model is 1, 2 or 3, matching the tapped option.
         */
        public void onModel(int model);

    }


}
