/*
 * The Builder only holds a title and a listener; the private constructor builds the dialog from a
 * layout. The date comes from the DatePicker in that layout, whose starting date is not set here.
 * The cancel button only closes the dialog; 确定 closes it and then reports the picked date.
 */
package com.pridatec.mclibrary.views.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pridatec.mclibrary.R;

/**
 * Picks a date on wheels; 确定 reports {year, month (1-12), day}.
 */
public class DatePickerDialog extends Dialog {

    private DatePickerDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mc_dialog_date_picker);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.mc_tv_title)).setText(builder.title);
        final DatePicker picker = (DatePicker) findViewById(R.id.mc_dp_date);
        findViewById(R.id.mc_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mc_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.listener != null) {
                    // DatePicker months run 0-11, hence the + 1: picking March reports {year, 3,
                    // day}.
                    builder.listener.onDateSelected(new int[]{picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()});
                }
            }
        });
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] ymd);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private OnDateSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePickerDialog create() {
            return new DatePickerDialog(this);
        }
    }
}
