package com.braverex.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


/** The app's own views: the main screen's scroll view and the rounded image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedViewsTest {
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    @Test
    public void scrollViewTellsItsListenerWhenScrolled() {
        ObservableScrollView scroll = new ObservableScrollView(activity, null);
        LinearLayout content = new LinearLayout(activity);
        content.addView(new View(activity), new LinearLayout.LayoutParams(100, 5000));
        scroll.addView(content);
        root.addView(scroll, new FrameLayout.LayoutParams(100, 400));
        ShadowLooper.idleMainLooper();
        int[] calls = {0};
        scroll.setScrollViewListener(() -> calls[0]++);
        scroll.scrollTo(0, 300);
        assertEquals(1, calls[0]);
        scroll.setScrollViewListener(null);
        scroll.scrollTo(0, 600);
        assertEquals(1, calls[0]);
    }

    @Test
    public void roundedImageIsCutAtItsCorners() {
        RoundRectCornerImageView image = new RoundRectCornerImageView(activity, null);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        root.addView(image, new FrameLayout.LayoutParams(100, 100));
        ShadowLooper.idleMainLooper();
        image.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 100, 100);

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 1));
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(0, Color.alpha(bitmap.getPixel(99, 99)));
    }
}
