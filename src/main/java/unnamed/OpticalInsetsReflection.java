/*
 * Resolves, once at class load, the reflective handles needed to read a Drawable's optical insets,
 * and publishes them together through static fields guarded by one availability flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up Drawable.getOpticalInsets() and the fields of android.graphics.Insets by reflection;
 * everything stays null and unavailable if any of them is missing.
 */
public abstract class OpticalInsetsReflection {
    public static boolean available;
    public static Method opticalInsetsMethod;
    public static Field leftField;
    public static Field topField;
    public static Field rightField;
    public static Field bottomField;

    static {
        Method insetsMethod;
        Field left, top, right, bottom;
        // Locals collect the lookups so the static fields are assigned only after every lookup has
        // been decided; this local shadows the static flag, hence the qualified assignment below.
        boolean available;
        try {
            Class clazz = Class.forName("android.graphics.Insets");
            insetsMethod = Drawable.class.getMethod("getOpticalInsets");
            left = clazz.getField("left");
            top = clazz.getField("top");
            right = clazz.getField("right");
            bottom = clazz.getField("bottom");
            available = true;
        } catch (NoSuchMethodException noSuchMethodException) {
            insetsMethod = null;
            left = null;
            top = null;
            right = null;
            bottom = null;
            available = false;
        } catch (ClassNotFoundException classNotFoundException) {
            insetsMethod = null;
            left = null;
            top = null;
            right = null;
            bottom = null;
            available = false;
        } catch (NoSuchFieldException noSuchFieldException) {
            insetsMethod = null;
            left = null;
            top = null;
            right = null;
            bottom = null;
            available = false;
        }

        // Callers should check available before using any handle, since all five are null when it
        // is false.
        if (available) {
            opticalInsetsMethod = insetsMethod;
            leftField = left;
            topField = top;
            rightField = right;
            bottomField = bottom;
            OpticalInsetsReflection.available = true;
        } else {
            opticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            OpticalInsetsReflection.available = false;
        }
    }
}
