/*
 * Image view drawn as a circle: each draw fills a white disc, clips the canvas to a circle of the
 * same size, paints the clipped area white, and lets the image view draw its image inside it. The
 * circle is centred in the measured size less a 2 px margin, with a radius of half the smaller
 * side.
 */
package com.i1515.ywtx_yiwushi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 自定义圆形图片
 */
public class CircleImageViewNew extends AppCompatImageView {
    public PaintFlagsDrawFilter mPaintFlagsDrawFilter;
    Paint paint;//画笔
    Path path;
    public CircleImageViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CircleImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageViewNew(Context context) {
        super(context);
        init();
    }
    public void init(){
        // The draw filter applies anti-aliasing and bitmap filtering to drawing done while it is
        // set on the canvas.
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.WHITE);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        float strokeWidth = 2;
        // Example: a 100 by 80 view gives w 98 and h 78, so the circle is centred at (49, 39) with
        // radius 39.
        float w = getMeasuredWidth()-strokeWidth;
        float h= getMeasuredHeight()-strokeWidth;
        // The path is rebuilt from the current measured size on every draw, so a resize
        // updates the circle.
        if (path == null) {
            path = new Path();
        }
        path.reset();
        path.addCircle(w/2, h/2, (float) Math.min(w / 2, h / 2), Path.Direction.CCW);
        path.close();

        canvas.drawCircle(w/2, h/2, Math.min(w / 2, h / 2), paint);
        // The count is taken before save so that restoreToCount returns exactly to the caller's
        // canvas state.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        // The circle is intersected with the current clip. restoreToCount undoes the clip
        // before returning.
        canvas.clipPath(path);
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.drawColor(Color.WHITE);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }


}
