package com.braverex;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Before each test, as a new process would: the app's singletons and open databases that an
 * earlier test left in static fields are dropped (all tests share one class loader), so that no
 * test sees another's application. Robolectric finds it through META-INF/services.
 */
public final class FreshStatics implements TestEnvironmentLifecyclePlugin {
    private static List<String> appClasses;
    /**
     * What the tests dropped stays referenced: the app's database helpers close the shared
     * instance, whichever test's it is by then, when one of them is finalized.
     */
    private static final List<Object> DROPPED = new ArrayList<>();

    public static void keep(Object... dropped) {
        DROPPED.addAll(Arrays.asList(dropped));
    }

    @Override
    public void onSetupApplicationState() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            if (appClasses == null) {
                Path root = Paths.get(loader.getResource("com/braverex/core/BkavApplication.class").toURI())
                        .getParent().getParent().getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    appClasses = files.map(path -> root.relativize(path).toString())
                            .filter(name -> name.endsWith(".class"))
                            .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                            .collect(Collectors.toList());
                }
            }
            Method findLoaded = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
            findLoaded.setAccessible(true);
            Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
            Class<?> database = loader.loadClass("android.database.sqlite.SQLiteDatabase");
            Class<?> helper = loader.loadClass("android.database.sqlite.SQLiteOpenHelper");
            for (String name : appClasses) {
                Class<?> type = (Class<?>) findLoaded.invoke(loader, name);
                if (type == null || unsafe.shouldBeInitialized(type)) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    Class<?> fieldType = field.getType();
                    if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && (fieldType == type
                            || database.isAssignableFrom(fieldType) || helper.isAssignableFrom(fieldType))) {
                        field.setAccessible(true);
                        keep(field.get(null));
                        field.set(null, null);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
