package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.List;

/**
 * String building helpers shared by the screens and tasks (joined texts, count labels, log
 * lines), the sizing of the progress dialogs, and the null and state checks of the merged
 * library code.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // ---------------------------------------------------------------- joining

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String joinTwo(String first, String second) {
        return first + second;
    }

    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinWithInt(String first, int value, String last) {
        return first + value + last;
    }

    /** A path under a root folder: the root, then the relative part. */
    public static String joinPath(String root, String relative) {
        return root + relative;
    }

    /** The key with one more segment added at its end. */
    public static String appendSegment(String key, String segment) {
        return key + segment;
    }

    public static String withPrefix(String prefix, String text) {
        return prefix + text;
    }

    public static String append(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start, String next) {
        return new StringBuilder(start).append(next);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderWith(String start, String separator) {
        return new StringBuilder(start).append(separator);
    }

    public static StringBuilder withSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static StringBuilder textWithSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    /** Appends a string resource, then the separator. */
    public static StringBuilder appendResource(Context context, int resId, StringBuilder builder, String separator) {
        return builder.append(context.getString(resId)).append(separator);
    }

    public static StringBuilder appendString(Context context, int resId, StringBuilder builder, String separator) {
        return appendResource(context, resId, builder, separator);
    }

    /** A builder capacity: the text's length (4 for null) plus extra. */
    public static int lengthPlus(String text, int extra) {
        return (text == null ? 4 : text.length()) + extra;
    }

    public static int computeCapacity(String text, int extra) {
        return lengthPlus(text, extra);
    }

    // ---------------------------------------------------------------- logs

    /** Logs the exception's message after the prefix that the builder holds. */
    public static void logException(Exception e, CharSequence prefix) {
        Log.w(AppUtils.TAG, String.valueOf(prefix) + e.getMessage(), e);
    }

    public static void log(Exception e, CharSequence prefix) {
        logException(e, prefix);
    }

    // ---------------------------------------------------------------- progress dialogs

    /** Shows the number of items after what the builder holds (the "/" of "done/total"). */
    public static void setTotalText(List<?> items, StringBuilder builder, TextView view) {
        view.setText(builder.append(items == null ? 0 : items.size()).toString());
    }

    public static void bindTotal(List<?> items, StringBuilder builder, TextView view) {
        setTotalText(items, builder, view);
    }

    public static void showTotalCount(List<?> items, StringBuilder builder, TextView view) {
        setTotalText(items, builder, view);
    }

    public static void setCountText(List<?> items, StringBuilder builder, TextView view) {
        setTotalText(items, builder, view);
    }

    public static void setSizeText(List<?> items, StringBuilder builder, TextView view) {
        setTotalText(items, builder, view);
    }

    public static void appendSizeAndShow(List<?> items, StringBuilder builder, TextView view) {
        setTotalText(items, builder, view);
    }

    /** Gives the dialog's window a background (a transparent one lets the layout's corners show). */
    public static void setDialogBackground(Dialog dialog, int colorRes) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(colorRes);
        }
    }

    public static void setWindowBackground(Dialog dialog, int colorRes) {
        setDialogBackground(dialog, colorRes);
    }

    public static void setBackgroundResource(Dialog dialog, int colorRes) {
        setDialogBackground(dialog, colorRes);
    }

    /** Makes the window numerator/denominator of the screen width wide, with the given height. */
    public static void setWindowSize(int screenWidth, int numerator, int denominator, Window window, int height) {
        if (window != null) {
            window.setLayout(screenWidth * numerator / denominator, height);
        }
    }

    public static void setWindowWidth(int screenWidth, int numerator, int denominator, Window window, int height) {
        setWindowSize(screenWidth, numerator, denominator, window, height);
    }

    public static void setWindowLayout(int screenWidth, int numerator, int denominator, Window window, int height) {
        setWindowSize(screenWidth, numerator, denominator, window, height);
    }

    public static void layoutWindow(int screenWidth, int numerator, int denominator, Window window, int height) {
        setWindowSize(screenWidth, numerator, denominator, window, height);
    }

    public static void setDialogSize(int screenWidth, int numerator, int denominator, Window window, int height) {
        setWindowSize(screenWidth, numerator, denominator, window, height);
    }

    // ---------------------------------------------------------------- checks

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Reads a looked-up value only for its check: a missing one fails. */
    public static void consumeValue(Object value) {
        checkNotNull(value);
    }

    /** The lock of a text appender was used before it was set up. */
    public static void checkLock(Object lock) {
        throw new IllegalStateException("lateinit property lock has not been initialized");
    }

    /** A drag started before the dragged view's helper was set up. */
    public static void prepareDrag(View child) {
        throw new IllegalStateException("lateinit property dragHelper has not been initialized");
    }

    public static void applyDrag(View view) {
        throw new IllegalStateException("lateinit property dragHelper has not been initialized");
    }

    /** A task's target was released before it was set up. */
    public static void release(Object target) {
        throw new IllegalStateException("lateinit property target has not been initialized");
    }

    // ---------------------------------------------------------------- enum numbers

    /** The enum value for a wire number, 0 when the number is not one of the values. */
    public static int forNumber(int number) {
        return number > 0 ? number : 0;
    }

    /** The wire number of an enum value. */
    public static int toEnumNumber(int value) {
        return value;
    }
}
