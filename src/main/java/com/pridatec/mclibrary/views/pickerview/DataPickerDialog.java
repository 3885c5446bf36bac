/*
 * The private constructor reads everything from the Builder: it fills a NumberPicker from the
 * list, starts it at the chosen position and wires the two buttons. The list must not be empty,
 * because the maximum index is size - 1 and NumberPicker rejects a negative maximum. The list is
 * held, not copied, so the text reported on 确定 is read from it at tap time.
 */
package com.pridatec.mclibrary.views.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pridatec.mclibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one text from a list on a wheel; 确定 reports its position and text.
 */
public class DataPickerDialog extends Dialog {

    private DataPickerDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mc_dialog_data_picker);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.mc_tv_title)).setText(builder.title);
        final NumberPicker picker = (NumberPicker) findViewById(R.id.mc_np_data);
        // Blocks focus on the picker's inner text field, so the soft keyboard does not open and
        // the value changes only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The shown texts stand for indexes 0 to size - 1, so the picker's value is a list
        // position.
        picker.setDisplayedValues(builder.data.toArray(new String[0]));
        picker.setMinValue(0);
        picker.setMaxValue(builder.data.size() - 1);
        // Wrapping is switched off before setValue, so a selection out of range is clamped to the
        // first or last item instead of wrapped around.
        picker.setWrapSelectorWheel(false);
        picker.setValue(builder.selection);
        findViewById(R.id.mc_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mc_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs; it reports the position and the text
                // at that position in the same list.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onDataSelected(picker.getValue(), builder.data.get(picker.getValue()));
                }
            }
        });
    }

    public interface OnDataSelectedListener {
        void onDataSelected(int position, String data);
    }

    public static class Builder {
        private final Context context;
        /**
         * Empty by default, which create() cannot show; setData must supply at least one item.
         */
        private List<String> data = new ArrayList<>();
        /**
         * Starts at 0, the first item, unless setSelection is called.
         */
        private int selection;
        private String title;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            return new DataPickerDialog(this);
        }
    }
}
