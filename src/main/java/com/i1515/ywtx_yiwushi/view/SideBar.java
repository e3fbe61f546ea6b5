/*
 * Draws the 27 entries of letters in equal slices down the view and turns touches into letter
 * picks. dispatchTouchEvent maps the touch's y position to an index and stores it in choose. It
 * reports each newly entered letter to the listener and the optional overlay TextView, then
 * invalidates so onDraw repaints that letter in the highlight color. Lifting or cancelling the
 * touch clears choose and hides the overlay.
 */
package com.i1515.ywtx_yiwushi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A-Z index strip: touching a letter reports it and shows it in the overlay TextView.
 */
public class SideBar extends View {
    /**
     * Order here decides both where each letter is drawn and which letter a touch height selects.
     */
    public static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index into letters under the finger, or -1 when no touch is active; onDraw highlights it,
     * and the touch code compares against it so a letter is reported once while the finger stays
     * in its slice.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal slice; for example a 540 px tall bar gives 540 / 27 = 20 px
        // per letter and a 14 px text size.
        float singleHeight = (float) getHeight() / letters.length;
        paint.setAntiAlias(true);
        paint.setTextSize(singleHeight * 0.7f);
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF520D") : Color.parseColor("#666666"));
            float x = (width - paint.measureText(letters[i])) / 2;
            // The baseline sits 80% down the slice, so a glyph 70% of the slice tall stays inside
            // it.
            canvas.drawText(letters[i], x, singleHeight * i + singleHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same slicing as onDraw: y = 50 on a 540 px bar gives 50 / 540 * 27 = 2.5, truncated to 2
        // ("C"); touches past the bottom give 27 or more and fail the range check below.
        int c = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else {
            setBackgroundColor(Color.parseColor("#22000000"));
            // Moving within one slice gives the same index, so the listener and overlay are not
            // updated again.
            if (c != choose && c >= 0 && c < letters.length) {
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
                }
                if (mTextDialog != null) {
                    mTextDialog.setText(letters[c]);
                    mTextDialog.setVisibility(View.VISIBLE);
                }
                choose = c;
            }
        }
        invalidate();
        // Consuming every event keeps the whole gesture, moves and the final up, coming to this
        // view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
