/*
 * Loads a Typeface for a font family resource and caches any non-null result under a key built
 * from package name, resource id and style. A static block picks one Callback strategy by API
 * level when the class loads and creates a 16-entry LRU cache. For a ProviderFontFamily,
 * createFromFontInfo first tries a named system family. Failing that, it goes through
 * FontFetcher's cache, a load on the calling thread, a timed load on FontFetcher's executor, or an
 * asynchronous request joined to any pending request for the same key. Any other entry goes to the
 * strategy. Outcomes reach boxUtils directly or are posted to the main looper through
 * DispatchTask.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceCompatLoader {
    public static final LruCache typefaceCache;
    public static Callback strategy;

    static {
        // On API 24 and 25, the reflective provider is used only if its addFontWeightStyle method
        // was found. Otherwise, and below API 24, the base factory is used.
        if (Build.VERSION.SDK_INT >= 29) {
            strategy = new TypefaceFactoryApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            strategy = new ReflectTypefaceFactory();
        } else if (Build.VERSION.SDK_INT >= 26) {
            strategy = new TypefaceFactory();
        } else if (Build.VERSION.SDK_INT >= 24 && ReflectionTypefaceProvider.addFontWeightStyleMethod != null) {
            strategy = new ReflectionTypefaceProvider();
        } else {
            strategy = new BaseTypefaceFactory();
        }
        typefaceCache = new LruCache(16);
    }

    public static String createCacheKey(Resources resources, int id, int style) {
        // For example, package "app", id 42 and style 1 give "app-42-1".
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface createFromFontInfo(Context context, FontFamilyEntry fontInfo, Resources resources, int id, int style, BoxUtils boxUtils, boolean isBlocking) {
        Typeface typeface;
        load: {
            if (fontInfo instanceof ProviderFontFamily) {
                ProviderFontFamily familyInfo = (ProviderFontFamily) fontInfo;
                String family = familyInfo.systemFontFamilyName;
                typeface = null;
                Typeface create;
                if (family != null && !family.isEmpty()) {
                    create = Typeface.create(family, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    // A name that resolves to the default typeface is treated as not found,
                    // because Typeface.create falls back to the default for unknown names.
                    if (create == null || create.equals(defaultTypeface)) {
                        create = null;
                    }
                } else {
                    create = null;
                }
                if (create != null) {
                    // On a system family hit, the callback runs on the calling thread, and this
                    // return skips the resource cache put at the end.
                    if (boxUtils != null) {
                        boxUtils.onTypefaceLoaded(create);
                    }
                    return create;
                }
                boolean isSync;
                // Blocking callers load synchronously only when fetchStrategy is 0. Non-blocking
                // callers load synchronously only when there is no callback to notify.
                if (isBlocking) {
                    isSync = familyInfo.fetchStrategy == 0;
                } else {
                    isSync = boxUtils == null;
                }
                int timeoutMs;
                if (isBlocking) {
                    // Only blocking calls use the family's timeout. -1 means load on the calling
                    // thread with no limit.
                    timeoutMs = familyInfo.timeoutMs;
                } else {
                    timeoutMs = -1;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                TypefaceCallbackHolder callbackHolder = new TypefaceCallbackHolder(boxUtils);
                FontRequest request = familyInfo.request;
                DispatchTask dispatcher = new DispatchTask(callbackHolder, handler, 4);
                Typeface cachedTypeface;
                if (isSync) {
                    // FontFetcher's cache key is the request identifier plus the style, separate
                    // from this class's resource key.
                    String key2 = request.getIdentifier() + "-" + style;
                    cachedTypeface = (Typeface) FontFetcher.typefaceCache.get(key2);
                    if (cachedTypeface == null) {
                        if (timeoutMs == -1) {
                            FontResult result = FontFetcher.loadFont(key2, context, request, style);
                            dispatcher.onResult(result);
                            typeface = result.typeface;
                        } else {
                            FontLoadTask loadTask = new FontLoadTask(key2, context, request, style, 0);
                            try {
                                Future future = FontFetcher.executor.submit((Callable<FontResult>) loadTask);
                                long timeout = timeoutMs;
                                Object loaded;
                                try {
                                    // A timeout becomes an InterruptedException so that it takes
                                    // the failure path below. An ExecutionException is rethrown
                                    // unchecked and escapes this method.
                                    loaded = future.get(timeout, TimeUnit.MILLISECONDS);
                                } catch (ExecutionException e) {
                                    throw new RuntimeException(e);
                                } catch (InterruptedException e) {
                                    throw e;
                                } catch (TimeoutException e) {
                                    throw new InterruptedException("timeout");
                                }
                                FontResult result = (FontResult) loaded;
                                dispatcher.onResult(result);
                                typeface = result.typeface;
                            } catch (InterruptedException e) {
                                // On an interrupt or timeout, failure code -3 is posted to the
                                // main looper and typeface stays null, so nothing is cached.
                                TypefaceCallbackHolder target = (TypefaceCallbackHolder) dispatcher.target;
                                ((Handler) dispatcher.handler).post(new FailureNotifier(dispatcher, target, -3, 3, 0));
                            }
                        }
                    } else {
                        // Even on a cache hit the callback is posted rather than called inline, so
                        // it runs on the main looper after this method returns.
                        TypefaceCallbackHolder target = (TypefaceCallbackHolder) dispatcher.target;
                        ((Handler) dispatcher.handler).post(new DeliveryRunnable(dispatcher, target, cachedTypeface, 0));
                        typeface = cachedTypeface;
                    }
                } else {
                    String key2 = request.getIdentifier() + "-" + style;
                    cachedTypeface = (Typeface) FontFetcher.typefaceCache.get(key2);
                    // On a miss, the asynchronous path returns null. The typeface arrives later,
                    // only through the callback.
                    if (cachedTypeface == null) {
                        ResultConsumer consumer = new ResultConsumer(dispatcher, 0);
                        // The lock guards pendingRequests. The first caller for a key creates the
                        // list and starts the load; later callers only add their consumer.
                        synchronized (FontFetcher.lock) {
                            SimpleArrayMap pending = FontFetcher.pendingRequests;
                            ArrayList callbacks = (ArrayList) pending.getOrDefault(key2, null);
                            if (callbacks != null) {
                                // a request for this font is already running; it will notify this consumer too
                                callbacks.add(consumer);
                                // Leaving the block here keeps typeface null and skips the final
                                // cache put.
                                break load;
                            }
                            ArrayList list = new ArrayList<>();
                            list.add(consumer);
                            pending.put(key2, list);
                        }
                        FontLoadTask loadTask = new FontLoadTask(key2, context, request, style, 1);
                        ThreadPoolExecutor executor = FontFetcher.executor;
                        ResultConsumer keyConsumer = new ResultConsumer(key2, 1);
                        // The reply goes to the calling thread's looper when it has one, otherwise
                        // to the main looper.
                        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        executor.execute(new DeliveryRunnable(replyHandler, loadTask, keyConsumer, 2));
                    } else {
                        TypefaceCallbackHolder target = (TypefaceCallbackHolder) dispatcher.target;
                        ((Handler) dispatcher.handler).post(new DeliveryRunnable(dispatcher, target, cachedTypeface, 0));
                        typeface = cachedTypeface;
                    }
                }
            } else {
                // Entries that are not provider families go to the strategy chosen at class load.
                // A null result is reported as failure code -3.
                typeface = strategy.createTypefaceFromFamily(context, (FontFamilyRequest) fontInfo, resources, style);
                if (boxUtils != null) {
                    if (typeface != null) {
                        boxUtils.onTypefaceLoaded(typeface);
                    } else {
                        boxUtils.onTypefaceFailed(-3);
                    }
                }
            }
        }
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }
}
