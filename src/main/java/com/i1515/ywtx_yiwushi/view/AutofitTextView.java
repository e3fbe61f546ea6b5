/*
 * Stores the initial text size as a ceiling. Whenever the text or the width changes, it measures
 * the text with a copy of the view's paint and applies the largest whole-pixel size that fits, no
 * smaller than the floor. A change in height alone leaves the size untouched.
 */
package com.i1515.ywtx_yiwushi.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Single-line TextView whose text size shrinks until the text fits its width.
 */
public class AutofitTextView extends TextView {
    private float maxTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taken once here; later setTextSize calls do not change the ceiling used for refits.
        maxTextSize = getTextSize();
        setSingleLine();
    }

    private void refitText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so the first real fit happens when onSizeChanged reports a
        // width.
        if (width <= 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        String text = getText().toString();
        // Steps down 1px at a time, never below 8px.
        while (size > 8 && paint.measureText(text) > width) {
            size--;
            paint.setTextSize(size);
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText();
        }
    }
}
