/*
 * Holds one of three unrelated field layouts, chosen by the constructor and recorded in kind:
 * intent filter strings (kind 0), a set of styling objects keyed by a string (kind 3), or calendar
 * day and year styles read from a theme (kind 2). The fields are typed Object so that every layout
 * can reuse them, so callers must know the kind before casting a field. Only toString reads kind,
 * and it formats only the kind 0 layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import java.util.concurrent.locks.ReentrantLock;

public final class IntentData {
    // Tells which constructor filled the fields; only kind 0 holds intent filter data.
    public final int kind;
    public Object scheme;
    public Object mimeType;
    public Object host;
    public Object port;
    public Object path;
    public Object pathPattern;
    public Object pathPrefix;
    public Object type;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public IntentData(String scheme, String host, String port, String path, String pathPattern, String pathPrefix, String mimeType, String type) {
        this.kind = 0;
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        this.pathPattern = pathPattern;
        this.pathPrefix = pathPrefix;
        this.mimeType = mimeType;
        this.type = type;
    }

    @Override
    public final String toString() {
        // Kinds 2 and 3 keep non-String objects in these fields, so the String casts below are
        // reached only for kind 0; the other kinds fall through to Object's default text.
        switch (this.kind) {
            case 0:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("IntentData{scheme='");
                // A null field is appended as the text null, so a null scheme gives
                // IntentData{scheme='null', ....
                stringBuilder.append((String)scheme);
                stringBuilder.append("', host='");
                stringBuilder.append((String)host);
                stringBuilder.append("', port='");
                stringBuilder.append((String)port);
                stringBuilder.append("', path='");
                stringBuilder.append((String)path);
                stringBuilder.append("', pathPattern='");
                stringBuilder.append((String)pathPattern);
                stringBuilder.append("', pathPrefix='");
                stringBuilder.append((String)pathPrefix);
                stringBuilder.append("', mimeType='");
                stringBuilder.append((String)mimeType);
                stringBuilder.append("', type='");
                return StringBuilders.appendAndBuild(stringBuilder, (String)type, "'}");
        }
        return super.toString();
    }

    /**
     * Reuses the fields: scheme holds the key, host the label, port the font spec, path the scroll
     * state, pathPattern the border, pathPrefix the shape and type the lock, while mimeType stays
     * null.
     */
    public IntentData(String key, FontSpec fontSpec, ScrollState scrollState, String label, BorderSpec borderSpec, ShapeSpec shapeSpec, ReentrantLock lock) {
        this.kind = 3;
        this.scheme = key;
        this.port = fontSpec;
        this.path = scrollState;
        this.pathPattern = borderSpec;
        this.pathPrefix = shapeSpec;
        this.mimeType = null;
        this.type = lock;
        this.host = label;
    }

    public IntentData(Context context) {
        this.kind = 2;
        // Finds the theme's calendar style resource, and the MaterialCalendar attributes below are
        // read from that style.
        int styleResId = AppState.resolveAttributeOrThrow(CalendarAttrs.materialCalendarStyle, context, com.google.android.material.datepicker.l.class.getCanonicalName());
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, CalendarStyleIds.MaterialCalendar);
        // Each style id falls back to 0 when its attribute is absent, and that 0 is passed to
        // SmsNotifier2.create unchanged.
        this.scheme = SmsNotifier2.create(context, typedArray.getResourceId(CalendarStyleIds.MaterialCalendar_dayStyle, 0));
        this.mimeType = SmsNotifier2.create(context, typedArray.getResourceId(CalendarStyleIds.MaterialCalendar_dayInvalidStyle, 0));
        this.host = SmsNotifier2.create(context, typedArray.getResourceId(CalendarStyleIds.MaterialCalendar_daySelectedStyle, 0));
        this.port = SmsNotifier2.create(context, typedArray.getResourceId(CalendarStyleIds.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList colorStateList = AppUtils.getColorStateList(context, typedArray, CalendarStyleIds.MaterialCalendar_rangeFillColor);
        this.path = SmsNotifier2.create(context, typedArray.getResourceId(CalendarStyleIds.MaterialCalendar_yearStyle, 0));
        this.pathPattern = SmsNotifier2.create(context, typedArray.getResourceId(CalendarStyleIds.MaterialCalendar_yearSelectedStyle, 0));
        this.pathPrefix = SmsNotifier2.create(context, typedArray.getResourceId(CalendarStyleIds.MaterialCalendar_yearTodayStyle, 0));
        // type holds a Paint set to the default color of the range fill color list.
        Paint paint = new Paint();
        this.type = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Recycled last, because a TypedArray must not be read after it is recycled.
        typedArray.recycle();
    }
}
