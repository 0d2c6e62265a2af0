/*
 * Holds one typed custom attribute value and builds such values from XML attributes.
 * parseAttributes walks the CustomAttribute styleable, keeps the last name and value it sees, and
 * stores one CustomValue under that name in the caller's map. setValue routes the boxed value into
 * the field that the type selects, so only one value field is meaningful per instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class CustomValue {
    /**
     * Type code given at construction; setValue passes it to StringUtils.ordinal to pick the
     * field.
     */
    public final int type;
    /**
     * True when the name came from methodName rather than attributeName; the copy constructor
     * leaves it false.
     */
    public boolean isMethod = false;
    public int intValue;
    public float floatValue;
    public String stringValue;
    public int colorValue;
    public boolean booleanValue;

    public CustomValue(String name, int type, Object value, boolean isMethod) {
        this.type = type;
        this.isMethod = isMethod;
        setValue(value);
    }

    /**
     * Copies only the type from source; the value is replaced and isMethod stays false.
     */
    public CustomValue(CustomValue source, Object value) {
        this.type = source.type;
        this.setValue(value);
    }

    // Stores the value in the field that matches the attribute type.
    public final void setValue(Object value) {
        // Ordinals 0 and 7 share intValue, 2 and 3 share colorValue, and 1 and 6 both fill
        // floatValue; an ordinal outside 0 to 7 leaves every field untouched. A value of the wrong
        // boxed type fails with ClassCastException, and a null for a primitive field fails with
        // NullPointerException.
        switch (StringUtils.ordinal(this.type)) {
            case 0:
            case 7:
                this.intValue = (Integer) value;
                break;
            case 1:
                this.floatValue = (Float) value;
                break;
            case 2:
            case 3:
                this.colorValue = (Integer) value;
                break;
            case 4:
                this.stringValue = (String) value;
                break;
            case 5:
                this.booleanValue = (Boolean) value;
                break;
            case 6:
                this.floatValue = (Float) value;
        }
    }

    public static void parseAttributes(Context ctx, XmlResourceParser xmlParser, HashMap hashMap) {
        // getIndex returns only the attributes actually set in the XML, so unset ones never enter
        // the loop.
        TypedArray typedArrayObtain = ctx.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), StyleableAttrs.CustomAttribute);
        int indexCount = typedArrayObtain.getIndexCount();
        String name = null;
        int type = 0;
        boolean isMethod = false;
        Object obj = null;
        // If several name or value attributes are present, the last one read wins, and the type is
        // always set by the same branch as the value.
        for (int index = 0; index < indexCount; index++) {
            int subAttr = typedArrayObtain.getIndex(index);
            if (subAttr == StyleableAttrs.CustomAttribute_attributeName) {
                name = typedArrayObtain.getString(subAttr);
                if (name != null && name.length() > 0) {
                    // attributeName is capitalised, so alpha becomes Alpha; methodName below is
                    // kept as written.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (subAttr == StyleableAttrs.CustomAttribute_methodName) {
                name = typedArrayObtain.getString(subAttr);
                isMethod = true;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customBoolean) {
                obj = typedArrayObtain.getBoolean(subAttr, false);
                type = 6;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customColorValue) {
                obj = typedArrayObtain.getColor(subAttr, 0);
                type = 3;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customColorDrawableValue) {
                obj = typedArrayObtain.getColor(subAttr, 0);
                type = 4;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customPixelDimension) {
                // Unit 1 is COMPLEX_UNIT_DIP, so the already resolved dimension is scaled by
                // display density; for example, 10 at density 2 becomes 20.
                obj = TypedValue.applyDimension(1, typedArrayObtain.getDimension(subAttr, 0.0f), ctx.getResources().getDisplayMetrics());
                type = 7;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customDimension) {
                obj = typedArrayObtain.getDimension(subAttr, 0.0f);
                type = 7;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customFloatValue) {
                obj = typedArrayObtain.getFloat(subAttr, Float.NaN);
                type = 2;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customIntegerValue) {
                obj = typedArrayObtain.getInteger(subAttr, -1);
                type = 1;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customStringValue) {
                obj = typedArrayObtain.getString(subAttr);
                type = 5;
            } else if (subAttr == StyleableAttrs.CustomAttribute_customReference) {
                int resourceId = typedArrayObtain.getResourceId(subAttr, -1);
                // A value that is not a resource reference yields -1 here, so the code falls back
                // to the plain integer, which may itself be -1.
                if (resourceId == -1) {
                    resourceId = typedArrayObtain.getInt(subAttr, -1);
                }
                obj = resourceId;
                type = 8;
            }
        }
        // Nothing is stored unless both a name and a value were found; a string attribute that
        // reads as null also leaves obj null.
        if (!(name == null || obj == null)) {
            hashMap.put(name, new CustomValue(name, type, obj, isMethod));
        }
        // Recycled after use so that the TypedArray goes back to the framework's pool.
        typedArrayObtain.recycle();
    }
}
