package unnamed;

import android.animation.TypeEvaluator;

/**
 * Evaluator of animated values. Kind 1 morphs path data: every number of every segment moves
 * from the start value to the end value (the two must have matching segments, see
 * ApiUrls.canMorph).
 */
public final class TypeEvaluatorHolder implements TypeEvaluator<Object> {
    public final int kind;
    private PathSegment[] buffer;

    public TypeEvaluatorHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        PathSegment[] from = (PathSegment[]) startValue;
        PathSegment[] to = (PathSegment[]) endValue;
        if (!ApiUrls.canMorph(from, to)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        if (buffer == null || !ApiUrls.canMorph(buffer, from)) {
            buffer = ApiUrls.copyPathData(from);
        }
        for (int i = 0; i < from.length; i++) {
            buffer[i].interpolate(from[i], to[i], fraction);
        }
        return buffer;
    }
}
