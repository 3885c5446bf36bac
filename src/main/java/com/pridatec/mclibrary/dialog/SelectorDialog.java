/*
 * The constructor sets up a full-width window pinned to the bottom, with a fixed 取消 button.
 * showSelectDialog fills the item container and shows the dialog. It can be called again on the
 * same instance to show a new set of choices.
 */
package com.pridatec.mclibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridatec.mclibrary.R;

/**
 * Bottom list of choices with a 取消 row. Each choice runs its own listener; the listeners close
 * the dialog themselves.
 */
public class SelectorDialog extends Dialog {
    private final LinearLayout llItems;

    public SelectorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mc_dialog_selector);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Pins the window to the bottom edge at full screen width; its height follows its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llItems = (LinearLayout) findViewById(R.id.mc_ll_items);
        findViewById(R.id.mc_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the first count labels, label i running listeners[i] when tapped.
     */
    public void showSelectDialog(int count, String[] labels, View.OnClickListener[] listeners) {
        // Clears the rows of an earlier call so choices do not pile up.
        llItems.removeAllViews();
        float density = getContext().getResources().getDisplayMetrics().density;
        // count must not exceed labels.length or listeners.length, or the loop throws
        // ArrayIndexOutOfBoundsException; count 0 leaves only 取消.
        for (int i = 0; i < count; i++) {
            // A 1-pixel divider goes between rows only, never above the first.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#eeeeee"));
                llItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(getContext());
            item.setText(labels[i]);
            item.setTextSize(16);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(listeners[i]);
            // Rows are 50 dp tall, e.g. 150 px at density 3.0.
            llItems.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
        show();
    }
}
