/*
 * Builds the whole dialog in the constructor, so callers only call show(). The cancel button and
 * the back key close it without calling the listener.
 */
package com.pridatec.mclibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pridatec.mclibrary.R;

/**
 * Asks the user to confirm a message: 确定 closes the dialog and calls onSure, 取消 only closes it.
 */
public class PromptDialog extends Dialog {

    public PromptDialog(Context context, String message, final PromptClickSureListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mc_dialog_prompt);
        // With a transparent window background, only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.mc_tv_msg)).setText(message);
        findViewById(R.id.mc_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mc_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before onSure runs; with a null listener this button acts
                // like cancel.
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
    }

    /**
     * Separate from UpdateDialog.PromptClickSureListener despite the same name, so a listener
     * written for one type does not fit the other.
     */
    public interface PromptClickSureListener {
        void onSure();
    }
}
