package com.braverex.util.view.pattern;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;

import unnamed.PatternListener;
import unnamed.PatternListener2;
import unnamed.StyleableIds;

/**
 * A 3x3 grid of dots on which the user draws an unlock pattern by dragging from dot to dot. When
 * the finger lifts, the listener gets the pattern as the list of dot indexes (0 to 8, row by row)
 * in the order they were joined.
 */
public class PatternView extends View {
    private static final int SIZE = 3;

    public int viewWidth;
    public int viewHeight;
    /** Interpolator of the dot-size animation played when a dot is joined. */
    public Interpolator animationState = new OvershootInterpolator();

    private final ArrayList<Integer> pattern = new ArrayList<Integer>();
    private final PatternListener[] dotStates = new PatternListener[SIZE * SIZE];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener2 listener;
    private float lastX;
    private float lastY;
    private boolean drawing;
    private int regularColor = Color.WHITE;
    private int successColor = Color.GREEN;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.PatternView);
        try {
            regularColor = array.getColor(StyleableIds.PatternView_pl_regularColor, regularColor);
            successColor = array.getColor(StyleableIds.PatternView_pl_successColor, successColor);
        } finally {
            array.recycle();
        }
        for (int i = 0; i < dotStates.length; i++) {
            dotStates[i] = new PatternListener();
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(PatternListener2 listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    private float cellWidth() {
        return (viewWidth - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (viewHeight - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2;
    }

    /** The dot under (x, y), or -1 when the point is not close to one. */
    private int dotAt(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return row * SIZE + column;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                addDot(dotAt(lastX, lastY));
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    addDot(dotAt(lastX, lastY));
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternComplete(new ArrayList<Integer>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void addDot(int dot) {
        if (dot < 0 || pattern.contains(dot)) {
            return;
        }
        pattern.add(dot);
        float size = Math.min(cellWidth(), cellHeight()) / 10f;
        startAnimation(size, size * 1.6f, 192L, animationState, dotStates[dot], null);
    }

    /**
     * Animates the drawn size of one dot from start to end; endAction (may be null) runs when the
     * animation ends.
     */
    public void startAnimation(float start, float end, long duration, Interpolator interpolator,
            final PatternListener state, final Runnable endAction) {
        if (state.animator != null) {
            state.animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                state.value = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                state.animator = null;
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        state.animator = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float baseSize = Math.min(cellWidth(), cellHeight()) / 10f;
        linePaint.setStrokeWidth(baseSize / 2);
        linePaint.setColor(drawing ? regularColor : successColor);
        for (int i = 1; i < pattern.size(); i++) {
            int from = pattern.get(i - 1);
            int to = pattern.get(i);
            canvas.drawLine(centerX(from % SIZE), centerY(from / SIZE), centerX(to % SIZE), centerY(to / SIZE), linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last % SIZE), centerY(last / SIZE), lastX, lastY, linePaint);
        }
        for (int dot = 0; dot < SIZE * SIZE; dot++) {
            PatternListener state = dotStates[dot];
            float radius = state.animator != null ? state.value : (pattern.contains(dot) ? baseSize * 1.6f : baseSize);
            dotPaint.setColor(pattern.contains(dot) && !drawing ? successColor : regularColor);
            canvas.drawCircle(centerX(dot % SIZE), centerY(dot / SIZE), radius, dotPaint);
        }
    }
}
