/*
 * Builds a Typeface from several font files by driving the platform's FontFamily class through
 * reflection. The static block looks up, once, the FontFamily constructor, its addFontWeightStyle
 * method and Typeface.createFromFamiliesWithDefault. Each creation method makes one FontFamily and
 * feeds it one ByteBuffer per font through addFontWeightStyle. It then wraps the family in a
 * one-element FontFamily array and passes that to createFromFamiliesWithDefault. Resource fonts
 * are copied to a temp file and memory-mapped, while URI fonts are mapped by AppUtils. If any
 * single font cannot be read or added, the whole call returns null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.collection.SimpleArrayMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public final class ReflectionTypefaceProvider extends Callback {
    public static final Constructor fontFamilyConstructor;
    public static final Class fontFamilyClass;
    public static final Method addFontWeightStyleMethod;
    public static final Method createFromFamiliesMethod;
    // Looks up the FontFamily API through reflection; everything stays null if it is unavailable.
    static {
        Class cls;
        Method method;
        Constructor constructor;
        Method method2;
        try {
            cls = Class.forName("android.graphics.FontFamily");
            constructor = cls.getConstructor(new Class[0]);
            method2 = cls.getMethod("addFontWeightStyle", new Class[]{ByteBuffer.class, Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE});
            // The parameter type is FontFamily[], which is obtained from a throwaway one-element
            // array because the class is only known at run time.
            method = Typeface.class.getMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(cls, 1).getClass()});
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            constructor = null;
            cls = null;
            method = null;
            method2 = null;
        } 
        // Final static fields may be assigned only once, so the try and catch fill locals first
        // and the fields are set from them here.
        fontFamilyClass = cls;
        fontFamilyConstructor = constructor;
        addFontWeightStyleMethod = method2;
        createFromFamiliesMethod = method;
    }

    /**
     * Builds the family from resource fonts, one FontFileInfo per face, and returns null on the
     * first face that cannot be mapped or added.
     */
    @Override
    public final Typeface createTypefaceFromFamily(Context context, FontFamilyRequest fontFamilyRequest,Resources resources, int n) {
        Object obj = null;
        try{
            obj = fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException ex){
        }
        ByteBuffer byteBuffer = null;
        Typeface output = null;
        // If construction failed through reflection, nothing further is tried.
        if (null == obj)  return output;
        for (FontFileInfo fontFileInfo : fontFamilyRequest.entries) {
            int resId = fontFileInfo.resourceId;
            File createTempFile = AppUtils.createTempFile(context);
            byteBuffer = null;
            if (createTempFile != null) {
                try {
                    // The resource is copied to a file so it can be memory-mapped into the
                    // ByteBuffer that addFontWeightStyle needs.
                    if (AppUtils.copyRawResourceToFile(createTempFile, resources, resId)) {
                        try (
                            FileInputStream fileInputStream2 = new FileInputStream(createTempFile)) {
                            FileChannel channel = fileInputStream2.getChannel();
                            long size = channel.size();
                            // The read-only mapping stays usable after the try-with-resources
                            // closes the stream and channel.
                            byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                        } catch (IOException e) {
                            byteBuffer = null;
                        }

                    }
                } finally {
                    // The temp file is deleted whether the copy or the mapping succeeded or not.
                    createTempFile.delete();
                }
            }
            if (byteBuffer == null) {
                return null;
            }
            // ttcIndex picks the face within a font collection file; weight and italic describe
            // that face to the family.
            if (!addFontWeightStyle(obj, byteBuffer, fontFileInfo.ttcIndex, fontFileInfo.weight, fontFileInfo.italic)) {
                return null;
            }
        }
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            // A reflection failure here leaves output null, which is then returned.
            output = (Typeface)createFromFamiliesMethod.invoke(null, new Object[]{newInstance});
        } catch (IllegalAccessException | InvocationTargetException ignored) {}
        return output;
    }

    /**
     * Same flow as createTypefaceFromFamily, but each font comes from a content URI, and style n
     * is applied to the finished typeface.
     */
    @Override
    public final Typeface createTypefaceFromStreams(Context context, FontRequestInfo[] loadSpecs, int n) {
        Typeface typeface2;
        Object obj = null;
        Object obj2;

        try {
            obj2 = fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException illegalAccessException) {
            obj2 = null;
        }
        ByteBuffer mapUriToBuffer;

        if (null == obj2) return null;
        // Caches one buffer per URI, so two specs for the same file, for example ttcIndex 0 and 1
        // of a collection, map it only once.
        final SimpleArrayMap simpleArrayMap = new SimpleArrayMap();
        for (FontRequestInfo loadSpec : loadSpecs) {
            Uri uri = loadSpec.uri;
            ByteBuffer byteBuffer = (ByteBuffer)simpleArrayMap.getOrDefault(uri, null);
            mapUriToBuffer = byteBuffer;
            if (byteBuffer == null) {
                mapUriToBuffer = AppUtils.mapUriToBuffer(context, uri);
                simpleArrayMap.put(uri, mapUriToBuffer);
            }
            // A URI that could not be mapped is cached as null, and it also ends the whole call
            // here.
            if (mapUriToBuffer == null) return null;
            if (!addFontWeightStyle(obj2, mapUriToBuffer, loadSpec.ttcIndex, loadSpec.weight, loadSpec.italic)) return null;
        }
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj2);
            obj = (Typeface)createFromFamiliesMethod.invoke(null, new Object[]{newInstance});
        } catch (IllegalAccessException | InvocationTargetException illegalAccessException) {

        }
        typeface2 = (Typeface)obj;
        if (typeface2 == null) return null;
        // Derives the requested style n, such as Typeface.BOLD, from the family typeface.
        return Typeface.create(typeface2, n);
    }


    /**
     * Passes null for the List argument and returns the Boolean result; reflection errors count as
     * false.
     */
    public static boolean addFontWeightStyle(Object obj, ByteBuffer byteBuffer, int n, int n2, boolean bl) {
        try {
            return (Boolean) addFontWeightStyleMethod.invoke(obj, new Object[] { byteBuffer, n, null, n2, bl});
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return false;
        }
    }

    public ReflectionTypefaceProvider() {
        super(5);
    }
}
