/*
 * Receives a completion event plus indexed changes of value, rate, level, scale and range, all as
 * doubles.
 */
package unnamed;

public interface EventCallback {
    void onComplete();
    void onValueChanged(int index, double value);
    void onRateChanged(int index, double rate);
    void onLevelChanged(int index, double level);
    void onScaleChanged(int index, double scale);
    void onRangeChanged(int startIndex, double startValue, int endIndex, double endValue);
}
