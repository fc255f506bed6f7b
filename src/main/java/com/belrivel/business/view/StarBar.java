/*
 * Draws five stars filled to match a mark from 0 to 5 and, once a listener is set, turns touches
 * into a new mark. setStarMark clamps the mark, stores it and asks for a redraw. onDraw builds one
 * star path of starSize and stamps it five times, clipping the filled copy. onTouchEvent maps the
 * touch's x to a half-star step and stores it through setStarMark before reporting it.
 */
package com.belrivel.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5 (half stars drawn partly filled). With an
 * OnStarChangeListener set, touching the row sets the mark in half stars and reports it.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float mark;
    private OnStarChangeListener onStarChangeListener;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFFB400);
    }

    public void setStarMark(float mark) {
        // Out-of-range marks are clamped, so 7 becomes 5 and -1 becomes 0; onDraw's fill maths
        // relies on this range.
        this.mark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, 16 dp is 32 px, so the wanted content is 160 x 32 px plus padding;
        // resolveSize lets an exact or at-most spec override it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starSize() {
        // The largest square star that fits: the smaller of the content height and a fifth of the
        // content width.
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        // A five-pointed star in a size x size box at the origin.
        star.reset();
        float c = size / 2;
        // Ten vertices a tenth of a turn apart, starting straight up; even ones lie on the outer
        // radius c and odd ones at 0.4 c, which gives five points.
        for (int i = 0; i < 10; i++) {
            double r = i % 2 == 0 ? c : c * 0.4;
            double a = Math.PI * i / 5 - Math.PI / 2;
            float x = (float) (c + r * Math.cos(a));
            float y = (float) (c + r * Math.sin(a));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * size, getPaddingTop());
            canvas.drawPath(star, emptyPaint);
            // With mark 2.5, stars 0 and 1 get 1, star 2 gets 0.5 and is clipped to its left half,
            // and stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(star, fullPaint);
            }
            // Restoring undoes both the translate and the clip, so the next star starts from an
            // unclipped canvas.
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float size = starSize();
        if (onStarChangeListener == null || size <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = event.getX() - getPaddingLeft();
            // Rounds up to the next half star: with 32 px stars, x = 40 gives 40*2/32 = 2.5, ceil
            // 3, mark 1.5. A touch at or left of the padding gives at most 0 and is raised to 0.5,
            // so touch never yields 0.
            float newMark = Math.max(0.5f, Math.min(STAR_COUNT, (float) Math.ceil(x * 2 / size) / 2));
            // Many move events fall within one half star during a drag; only a changed mark is
            // stored and reported.
            if (newMark != mark) {
                setStarMark(newMark);
                onStarChangeListener.onStarChange(newMark);
            }
        }
        // Consuming the down event is what makes the view receive the move events that follow.
        return true;
    }
}
