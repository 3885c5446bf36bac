/*
 * Reuses the prompt layout and only changes it: it shows the title view and relabels both buttons.
 * Any change to that layout's ids therefore affects both this dialog and PromptDialog.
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
 * Offers a new version: title, what changed, 立即更新 (closes and calls onSure) or 以后再说.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, String title, String msg, final PromptClickSureListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mc_dialog_prompt);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = (TextView) findViewById(R.id.mc_tv_title);
        // Set visible here, so the title shows whatever visibility the layout gives it.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        ((TextView) findViewById(R.id.mc_tv_msg)).setText(msg);
        TextView cancel = (TextView) findViewById(R.id.mc_btn_cancel);
        cancel.setText("以后再说");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView sure = (TextView) findViewById(R.id.mc_btn_sure);
        sure.setText("立即更新");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before onSure runs; with a null listener the update button
                // only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
    }

    /**
     * Its own interface, not PromptDialog's, so callers implement
     * UpdateDialog.PromptClickSureListener.
     */
    public interface PromptClickSureListener {
        void onSure();
    }
}
