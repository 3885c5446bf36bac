package com.pridatec.tourism.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;

import com.pridatec.tourism.R;

/**
 * 考试时间到
 * Tells the user the paper is being handed in. It cannot be cancelled and closes itself once the
 * automatic submit is under way.
 */
public class PaperSubmitAutoDialog extends Dialog {
    private static final long SHOW_TIME = 1500;

    public PaperSubmitAutoDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paper_auto);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity owner = getOwnerActivity();
                if (isShowing() && (owner == null || !owner.isFinishing())) {
                    dismiss();
                }
            }
        }, SHOW_TIME);
    }
}
