/*
 * Holds an animator and three floats. Min and max start at Float.MIN_VALUE, the smallest positive
 * float, not the most negative one.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class PatternListener {
    public ValueAnimator animator;
    public float minValue = Float.MIN_VALUE;
    public float maxValue = Float.MIN_VALUE;
    public float value;
}
