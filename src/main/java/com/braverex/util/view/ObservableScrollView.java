/*
 * Extends ScrollView so that one registered ScrollViewListener is notified each time the scroll
 * position changes. The listener receives only the notification, not the coordinates. Registering
 * a new listener replaces the previous one.
 */
package com.braverex.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollViewListener;

/**
 * ScrollView that notifies a listener when it is scrolled.
 */
public class ObservableScrollView extends ScrollView {
    public ScrollViewListener scrollListener = null;

    public ObservableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(final int newX, final int newY, final int oldX, final int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        // There is no listener by default, so scrolls that happen before setScrollViewListener is
        // called, or after null is passed, notify no one.
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged();
        }
    }

    @Override
    public final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

    }

    public void setScrollViewListener(final ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }
}
