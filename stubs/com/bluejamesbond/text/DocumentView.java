package com.bluejamesbond.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Cancelable;
import unnamed.TextLayoutHost;

/**
 * Stand-in for DocumentView of textjustify-android (com.bluejamesbond.text), which no registry
 * serves. A view that lays its text out in wrapped lines, justified where its style asks
 * (TextLayoutHost), and draws them. It has only the members the app's code calls, under the short
 * names that code uses.
 */
public class DocumentView extends View {
    /** Height in pixels of one band of the document drawn into a page bitmap. */
    public static int x = 2048;

    /** The layout of the text, with its style in g.d. */
    public TextLayoutHost g;
    /** Told when a layout in the background finished (b) or failed (d); may be null. */
    public Cancelable f;
    /** The layout task still running, or null. */
    public Object n;
    /** Layout state: 0 not laid out, 2 laid out. */
    public int o;
    /** How long a freshly drawn band takes to fade in, in milliseconds. */
    public int l = 250;

    public DocumentView(Context context) {
        this(context, null);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        g = new TextLayoutHost(context.getResources().getDisplayMetrics(), this);
    }

    /** A layout was just applied: measure and draw again. */
    public static void a(DocumentView view) {
        view.requestLayout();
        view.invalidate();
    }

    /** Draws the document from top to bottom; toBand as in TextLayoutHost.draw. */
    public void d(Canvas canvas, int top, int bottom, boolean toBand) {
        g.draw(canvas, top, bottom, toBand);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (width != g.width || g.layout == null) {
            g.width = Math.max(width, 1);
            g.a(null, null);
            o = 2;
        }
        int height = g.getHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        d(canvas, 0, g.getHeight(), false);
        canvas.restore();
    }
}
