/*
 * Draws the given letters in equal slots down the view's height and highlights the chosen one. On
 * touch, the y position is mapped to a slot. While the finger is down, each newly reached letter
 * is reported once to the listener and shown in the linked TextView. Lifting or cancelling clears
 * the highlight and the tinted background and hides the TextView. An empty letter array draws
 * nothing and ignores touches.
 */
package com.pridatec.tourism.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引栏：竖排显示字母，触摸时回调所在字母的序号，并在 TextView 中放大显示该字母。
 */
public class SideBar extends View {
    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 while no finger is down. It also stops repeat callbacks for the same letter.
     */
    private int choose = -1;
    private TextView textView;
    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int index, String letter);
    }

    public SideBar(Context context, String[] letters) {
        super(context);
        this.letters = letters;
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size of 12 scaled pixels, so it follows the user's font scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Example: 26 letters on 520 px gives cells of 20, so letter i sits between 20i and 20i +
        // 20.
        float cell = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#5facf6") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // drawText takes a baseline, so subtracting half of ascent plus descent centres the
            // glyph on the slot's middle.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        // Example: y 250 on 520 px with 26 letters gives 12.5, which truncates to 12. A y past the
        // bottom gives an index at or above the length, which is ignored below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                break;
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // Reports only when the finger enters a different valid slot.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(index, letters[index]);
                    }
                    if (textView != null) {
                        textView.setText(letters[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming.
        return true;
    }
}
