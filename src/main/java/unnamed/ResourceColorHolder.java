/*
 * Packs several unrelated roles into three fields, primary, secondary and number, whose meaning
 * depends on which constructor or factory built the object. As a complex color it holds either a
 * gradient shader or a ColorStateList with its current color cached in number. As a MAC wrapper it
 * holds a Mac, its algorithm name and its length. As a progress or fingerprint helper it holds a
 * ProgressBar or EditText, the owning view or activity, and an id or mode. Each method casts the
 * fields to its own role, so it must only be called on a holder built for that role; progress
 * updates also need bindProgressBar first.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.content.res.ColorStateListInflaterCompat;

import com.braverex.ui.activity.BMSActivity;
import com.bluejamesbond.text.DocumentView;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceColorHolder implements GuardedTask, Cancelable, Dismissable, PackageWatcher
{
    /**
     * Holds a shader, Mac, ProgressBar, EditText or StoreHolder depending on the role; it is not
     * final because bindProgressBar sets it and the finish methods clear it.
     */
    public Object primary;
    public final Object secondary;
    /**
     * Holds the current color, MAC length, view id, mode or scheduling step, depending on the
     * role.
     */
    public int number;

    public ResourceColorHolder(int number, Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
    }

    // Parses a <selector> or <gradient> color resource.
    public static ResourceColorHolder inflate(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser xml = resources.getXml(i);
        AttributeSet attrs = Xml.asAttributeSet(xml);
        int next;
        // Skips everything before the first element; a document without one fails with "No start
        // tag found".
        do {
            next = xml.next();
        } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT);
        if (next != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            // A selector yields a holder with no shader, the list in secondary and its default
            // color in number, which is the shape hasStatefulColor and updateStateColor expect.
            ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, attrs, theme);
            return new ResourceColorHolder(colorStateList.getDefaultColor(), null, colorStateList);
        }
        String name2 = xml.getName();
        if (!name2.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        TypedArray array = AnimationBase.obtainAttributes(resources, theme, attrs, StyleableIds.GradientColor);
        // Each geometry attribute falls back to 0 when absent.
        float startX = AnimationBase.getFloatAttr(array, xml, "startX", StyleableIds.GradientColor_android_startX, 0.0f);
        float startY = AnimationBase.getFloatAttr(array, xml, "startY", StyleableIds.GradientColor_android_startY, 0.0f);
        float endX = AnimationBase.getFloatAttr(array, xml, "endX", StyleableIds.GradientColor_android_endX, 0.0f);
        float endY = AnimationBase.getFloatAttr(array, xml, "endY", StyleableIds.GradientColor_android_endY, 0.0f);
        float centerX = AnimationBase.getFloatAttr(array, xml, "centerX", StyleableIds.GradientColor_android_centerX, 0.0f);
        float centerY = AnimationBase.getFloatAttr(array, xml, "centerY", StyleableIds.GradientColor_android_centerY, 0.0f);
        int type = AnimationBase.getIntAttr(array, xml, "type", StyleableIds.GradientColor_android_type, 0);
        int startColorIndex = StyleableIds.GradientColor_android_startColor;
        // Each color is read only when its attribute is present in the XML, else it is 0.
        int startColor = AnimationBase.hasAttribute(xml, "startColor")
                ? array.getColor(startColorIndex, 0)
                : 0;
        // This flag later chooses between the three-color and two-color fallback gradient.
        boolean hasCenterColor = AnimationBase.hasAttribute(xml, "centerColor");
        int centerColorIndex = StyleableIds.GradientColor_android_centerColor;
        int centerColor = AnimationBase.hasAttribute(xml, "centerColor")
                ? array.getColor(centerColorIndex, 0)
                : 0;
        int endColorIndex = StyleableIds.GradientColor_android_endColor;
        int endColor = AnimationBase.hasAttribute(xml, "endColor")
                ? array.getColor(endColorIndex, 0)
                : 0;
        int tileMode = AnimationBase.getIntAttr(array, xml, "tileMode", StyleableIds.GradientColor_android_tileMode, 0);
        float gradientRadius = AnimationBase.getFloatAttr(array, xml, "gradientRadius", StyleableIds.GradientColor_android_gradientRadius, 0.0f);
        array.recycle();
        // Items sit one level below the gradient tag. With the gradient at depth 1, items are at
        // depth 2, and the closing gradient tag reports depth 1, which is less than 2, so the loop
        // ends there.
        int itemDepth = xml.getDepth() + 1;
        ArrayList<Float> offsets = new ArrayList<>(20);
        ArrayList<Integer> colors = new ArrayList<>(20);
        while (true) {
            int next2 = xml.next();
            if (next2 == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = xml.getDepth();
            if (depth < itemDepth && next2 == XmlPullParser.END_TAG) {
                break;
            }
            // Only item tags at or above the item depth count, so more deeply nested elements are
            // skipped.
            if (next2 == XmlPullParser.START_TAG && depth <= itemDepth && xml.getName().equals("item")) {
                TypedArray itemArray = AnimationBase.obtainAttributes(resources, theme, attrs, StyleableIds.GradientColorItem);
                boolean hasColor = itemArray.hasValue(StyleableIds.GradientColorItem_android_color);
                boolean hasOffset = itemArray.hasValue(StyleableIds.GradientColorItem_android_offset);
                // Every item needs both a color and an offset, or parsing fails.
                if (!hasColor || !hasOffset) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int color = itemArray.getColor(StyleableIds.GradientColorItem_android_color, 0);
                float offset = itemArray.getFloat(StyleableIds.GradientColorItem_android_offset, 0.0f);
                itemArray.recycle();
                colors.add(Integer.valueOf(color));
                offsets.add(Float.valueOf(offset));
            }
        }
        ProxyTask proxyTask;
        // A non-empty item list overrides the start, center and end colors.
        if (colors.size() > 0) {
            proxyTask = new ProxyTask(colors, offsets);
        } else {
            proxyTask = null;
        }
        if (proxyTask == null) {
            proxyTask = hasCenterColor ? new ProxyTask(startColor, centerColor, endColor) : new ProxyTask(startColor, endColor);
        }
        Shader shader;
        // Type 1 builds a radial gradient, type 2 a sweep gradient, and any other value a linear
        // one; tileMode 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP.
        switch (type) {
            case 1:
                // The radius defaults to 0, so a radial gradient without a positive gradientRadius
                // fails.
                if (gradientRadius <= 0.0f) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                // The ProxyTask fields are cast to the color array and the position array.
                shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) proxyTask.primary, (float[]) proxyTask.secondary,
                        tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                break;
            case 2:
                shader = new SweepGradient(centerX, centerY, (int[]) proxyTask.primary, (float[]) proxyTask.secondary);
                break;
            default:
                shader = new LinearGradient(startX, startY, endX, endY, (int[]) proxyTask.primary, (float[]) proxyTask.secondary,
                        tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                break;
        }
        // A gradient holder has secondary null, so hasStatefulColor is false for it.
        return new ResourceColorHolder(0, shader, null);
    }

    @Override
    public final void finishProgress() {
        ((ProgressBar) this.primary).setProgress(((ProgressBar) this.primary).getMax());
        // Dropping the bar means bindProgressBar must run again before any further progress
        // update.
        this.primary = null;
    }

    @Override
    public final void finishProgressBar() {
        ((ProgressBar) this.primary).setProgress(((ProgressBar) this.primary).getMax());
        this.primary = null;
    }

    public final void initMac(byte[] key) {
        try {
            ((Mac) this.primary).init(new SecretKeySpec(key, (String) this.secondary));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object execute() {
        StoreHolder storeHolder = (StoreHolder) this.primary;
        ((TaskScheduler) storeHolder.scheduler).schedule((EventContext) this.secondary, this.number + 1);
        return null;
    }

    @Override
    public final void bindProgressBar() {
        // Looks the bar up by the id in number within the window of the Activity hosting the
        // DocumentView, then resets it to 0.
        ProgressBar bar = (ProgressBar) ((Activity) ((DocumentView) this.secondary).getContext()).getWindow().getDecorView().findViewById(this.number);
        this.primary = bar;
        bar.setProgress(0);
    }

    @Override
    public final void onFingerprintFail() {
        // When an input field exists, it is cleared and given a small failure hint, then shaken.
        if (((EditText) this.primary) != null) {
            ((EditText) this.primary).setText("");
            ((EditText) this.primary).setHint(Html.fromHtml("<small>" + ((BMSActivity) this.secondary).getString(StringIds.pl_fingerprint_fail) + "</small>"));
            ((EditText) this.primary).startAnimation(AppUtils2.createShakeAnimation());
        }
    }

    /**
     * Returns true only when the state maps to a color different from the cached one. For example,
     * if number is red and the pressed state maps to red, it returns false; if it maps to blue,
     * blue is cached and it returns true. States without their own entry fall back to the default
     * color.
     */
    public final boolean updateStateColor(int[] state) {
        if (!hasStatefulColor()) {
            return false;
        }
        int colorForState = ((ColorStateList) this.secondary).getColorForState(state, ((ColorStateList) this.secondary).getDefaultColor());
        if (colorForState == this.number) {
            return false;
        }
        this.number = colorForState;
        return true;
    }

    @Override
    public final void resetFingerprint() {
        // Mode 1 returns the anti-theft fragment to its main view and mode 2 the private content
        // fragment; both modes then set the state and drop the fingerprint helper.
        if (this.number == 1) {
            if (((BMSActivity) this.secondary).antiTheftFragment != null) {
                ((BMSActivity) this.secondary).antiTheftFragment.showViewMain();
            }
        } else if (this.number == 2 && ((BMSActivity) this.secondary).privateContentFragment != null) {
            ((BMSActivity) this.secondary).privateContentFragment.showViewMain();
        }
        ((BMSActivity) this.secondary).preferences.setState(1);
        if (((BMSActivity) this.secondary).fingerprintHelper != null) {
            ((BMSActivity) this.secondary).fingerprintHelper.cancel();
            ((BMSActivity) this.secondary).fingerprintHelper = null;
        }
    }

    public final byte[] computeMac() {
        // doFinal returns the MAC and resets the Mac, so it can compute again with the same key.
        return ((Mac) this.primary).doFinal();
    }

    public final boolean hasStatefulColor() {
        // True only for selector holders, which have no shader and a stateful list.
        return (this.primary == null && this.secondary != null && ((ColorStateList) this.secondary).isStateful());
    }

    @Override
    public final void setProgressFraction(float fraction) {
        ((ProgressBar) this.primary).setProgress((int) (fraction * ((float) ((ProgressBar) this.primary).getMax())));
    }

    public ResourceColorHolder(String algorithm) {
        this.secondary = algorithm;
        try {
            // An unknown algorithm is rethrown as a RuntimeException; number becomes the MAC
            // length in bytes.
            Mac instance = Mac.getInstance(algorithm);
            this.primary = instance;
            this.number = instance.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public ResourceColorHolder(DocumentView documentView, int i) {
        // In a progress-bar holder, primary stays null until bindProgressBar fills it.
        this.secondary = documentView;
        this.number = i;
    }

    public ResourceColorHolder(BMSActivity activity, int i, EditText editText) {
        // In a fingerprint holder, number is the mode that resetFingerprint branches on.
        this.secondary = activity;
        this.number = i;
        this.primary = editText;
    }
}
