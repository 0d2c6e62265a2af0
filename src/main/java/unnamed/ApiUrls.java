package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.provider.FontRequest;
import androidx.work.WorkInfo.State;

import com.braverex.safebox.main.PrivateContentLoginActivity;
import com.braverex.safebox.message.ShowNotifySafeBoxService;
import com.braverex.safebox.message.SmsPrivateImportActivity;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ApiUrls {
    public static String labelA;
    public static String labelB;
    public static String labelC;
    public static String labelD;
    public static String labelE;
    public static String labelF;
    public static String labelG;
    public static String labelH;
    public static String labelI;
    public static String labelJ;
    public static String labelK;
    public static String labelL;
    public static String labelM;
    public static String labelN;
    public static String labelO;
    public static String labelP;
    public static String labelQ;
    public static String labelR;
    public static String labelS;
    public static String labelT;
    public static String labelU;
    public static String labelV;
    public static String labelW;
    public static String labelX;
    public static String labelY;
    /**
     * Forms a one-entry cache with cachedInstantApp. isInstantApp reuses the stored answer only
     * when it is asked again with this same application context object.
     */
    public static Context cachedContext;
    public static String labelA0;
    /**
     * Null means no answer has been computed yet, or the last computation was cleared before it
     * could finish.
     */
    public static Boolean cachedInstantApp;
    public static String labelB0;
    public static boolean statusFlag;
    /**
     * Paired with lastSpamAddress, it lets saveSpamSms drop an exact repeat of the spam message it
     * handled last. Only the most recent pair is kept, so a repeat that arrives after a different
     * message is stored again.
     */
    public static String lastSpamBody = "";
    public static String valueE;
    public static String lastSpamAddress = "";
    public static String valueF;
    /**
     * Paired with lastSmsAddress, it plays the same role for saveIncomingSms. That method sets
     * these two fields and saveSpamSms sets the other two, so the two de-duplication checks do not
     * affect each other.
     */
    public static String lastSmsBody = "";
    public static String valueG;
    public static String lastSmsAddress = "";
    public static String valueH;
    public static String valueI;
    public static String valueJ;
    public static String valueK;
    public static String valueL;
    public static String valueM;
    public static String valueN;
    public static String valueO;
    public static String valueP;
    public static String valueQ;
    public static String valueR;
    public static String valueS;
    public static String valueT;
    public static String valueU;
    public static String valueV;
    public static String valueW;
    public static String valueX;
    public static String valueY;
    public static String valueZ;
    /**
     * Server endpoints, as the code keeps them hidden until first use (see AppUtils.decode and
     * AppUtils.serverUrl, which sends every request to the configured server).
     */
    public static String adImageUrl;
    public static String adUrl;
    public static String apiKey;
    public static String changeEmailUrl;
    public static String changePasswordUrl;
    public static String changePhoneUrl;
    public static String checkKeyUrl;
    public static String customerInfoUrl;
    public static String keyRequestBackupUrl;
    public static String keyRequestFallbackUrl;
    public static String keyRequestUrl;
    public static String licenseCheckUrl;
    public static String licenseStatusUrl;
    public static String loginPasswordUrl;
    public static String loginUrl;
    public static String phoneNumberUrl;
    public static String registerFallbackUrl;
    public static String registerFptUrl;
    public static String registerLocationUrl;
    public static String registerUnverifiedUrl;
    public static String registerUrl;
    public static String scanUrl;
    public static String sendLogUrl;
    public static String serverUrl;
    public static String spamLawUrl;
    /** The account checks of AccountCheckTask (F2 the user check, T its fallback, X2 the app state, Z2 the FPT build's). */
    public static String stringF2;
    public static String stringT;
    public static String stringX2;
    public static String stringZ2;
    public static String updateFcmTokenUrl;
    public static String updateMacUrl;
    public static String verifyUrl;
    public static String versionCheckUrl;
    /** The suffix and algorithm of the DES key that the spam reports are sealed with (hidden). */
    public static String desKeySuffix;
    public static String desAlgorithm;
    /** An advertising data download is running. */
    public static boolean adsUpdating;
    /**
     * Every backup writer synchronizes on this object. Its delete, rewrite and encrypt steps on
     * the internal files therefore never interleave with those of another backup running on a
     * different thread.
     */
    public static final Object[] backupLock = new Object[0];
    public static final String[] INTERPOLATOR_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    public static final boolean[] bilinearRatioHolder = new boolean[3];
    public static final RunningServiceComparator serviceComparator = new RunningServiceComparator(9);
    /**
     * Each migration pairs a start version with an end version. The shown set leaves gaps at 2→3,
     * 5→6 and 9→11, which have no entry here.
     */
    public static final DatabaseMigration MIGRATION_1_2 = new DatabaseMigration(1, 2, 0);
    public static final DatabaseMigration MIGRATION_3_4 = new DatabaseMigration(3, 4, 1);
    public static final DatabaseMigration MIGRATION_4_5 = new DatabaseMigration(4, 5, 2);
    public static final DatabaseMigration MIGRATION_6_7 = new DatabaseMigration(6, 7, 3);
    public static final DatabaseMigration MIGRATION_7_8 = new DatabaseMigration(7, 8, 4);
    public static final DatabaseMigration MIGRATION_8_9 = new DatabaseMigration(8, 9, 5);
    public static final DatabaseMigration MIGRATION_11_12 = new DatabaseMigration(11, 12, 6);

    /**
     * Looks only at the toolbar's direct children, not nested views, and returns every TextView
     * whose text equals the given text. TextUtils.equals treats two nulls as equal, so a null text
     * matches children that have no text. The list keeps child order and is empty when nothing
     * matches.
     */
    public static ArrayList findToolbarTextViews(Toolbar toolbar, CharSequence text) {
        ArrayList views = new ArrayList<>();

        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView text1 = (TextView) child;
                if (TextUtils.equals(text1.getText(), text)) {
                    views.add(text1);
                }
            }
        }

        return views;
    }

    /**
     * Looks up which system SMS thread a phone number belongs to. The result is 0 when no row
     * matches, when the provider returns no cursor, or when reading the row fails, and callers
     * treat only values above 0 as an existing thread.
     */
    public static int getThreadIdForAddress(Context context, String address) {
        // Both this form and the original are passed as selection arguments, so a message stored
        // under either form of the number is found.
        String alternateAddress = AppUtils.toAlternateNumber(address);
        Uri uri = Uri.parse("content://sms/");
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{"thread_id"};
        String[] selectionArgs = new String[]{alternateAddress, address};
        int threadId = 0;
        // No sort order is given, so when the number appears in several rows the first one
        // returned decides the thread.
        Cursor cursor = resolver.query(uri, projection, "address = ? or address = ?", selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    threadId = cursor.getInt(0);
                }
            } catch (Exception ignored) {
            }
            cursor.close();
        }

        return threadId;
    }

    /**
     * Copies every message of a system thread into the private conversation newThreadId and
     * returns how many inserts succeeded. An exception stops the loop but still returns the count
     * reached so far, and the system rows are never deleted here.
     */
    public static int countImportedMessages(Context context, int oldThreadId, int newThreadId) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = querySmsByThread(context, (long) oldThreadId);
            // Sets up the DatabaseHelper singleton before the static insertMessage call below uses
            // it.
            DatabaseHelper.getInstance(context);
            while (cursor.moveToNext()) {
                // The column indexes 0 to 4 rely on querySmsByThread projecting address, date,
                // read, type and body in exactly that order.
                String address = cursor.getString(0);
                long date = cursor.getLong(1);
                int read = cursor.getInt(2);
                int type = cursor.getInt(3);
                String body = cursor.getString(4);
                long insertId = DatabaseHelper.insertMessage(context, newThreadId, address, date, read, type, body, 1, 0, 4);
                // insertMessage signals a failed insert with -1, so only ids of 0 or more are
                // counted.
                if (insertId > -1L) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    // Removes a stale backup file before it is written again.
    public static boolean deleteInternalFile(Context context, String fileName) {
        AppPreferences mPrefs = AppPreferences.getInstance(context);
        File mFile = new File(context.getApplicationContext().getFilesDir(), fileName);
        // Returns true when the file never existed or was removed. It returns false only when a
        // file is there and cannot be deleted, and every backup writer then skips its whole run
        // rather than write over a stale file.
        if (mFile.exists() && !mFile.delete()) {
            if (mPrefs.getBuildLog(Boolean.FALSE)) {
                AppUtils2.writeDebugLog("LOG::BackupConfigBPhone::initFolder()::delete "
                        + fileName + " failed");
            }
            return false;
        }
        return true;
    }

    /**
     * Turns the stored integer back into the policy code: 0 gives 1 and 1 gives 2. Any other value
     * throws IllegalArgumentException with the value in the message, for example "Could not
     * convert 2 to BackoffPolicy".
     */
    public static int toBackoffPolicy(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
        }
        throw new IllegalArgumentException(
                StringUtils.joinWithInt("Could not convert ", value, " to BackoffPolicy"));
    }

    /**
     * Maps a stored integer 0 to 5 back to a NetworkType. Unknown values throw
     * IllegalArgumentException, and so does 5 on devices below API 30, because its case breaks out
     * to the throw.
     */
    public static NetworkType toNetworkType(int value) {
        switch (value) {
            case 0:
                return NetworkType.NOT_REQUIRED;
            case 1:
                return NetworkType.CONNECTED;
            case 2:
                return NetworkType.UNMETERED;
            case 3:
                return NetworkType.NOT_ROAMING;
            case 4:
                return NetworkType.METERED;
            case 5:
                // Network type 5 is only supported from API level 30 onwards.
                if (Build.VERSION.SDK_INT >= 30) {
                    return NetworkType.TEMPORARILY_UNMETERED;
                }
                break;
        }
        throw new IllegalArgumentException(
                StringUtils.joinWithInt("Could not convert ", value, " to NetworkType"));
    }

    /**
     * Maps stored 0 to 1 and 1 to 2, the same mapping as toBackoffPolicy but with its own error
     * text for out-of-range values.
     */
    public static int toOutOfQuotaPolicy(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
        }
        throw new IllegalArgumentException(
                StringUtils.joinWithInt("Could not convert ", value, " to OutOfQuotaPolicy"));
    }

    /**
     * Reads a stored state number 0 to 5 in this fixed order. stateToInt performs the reverse
     * mapping, so the two must change together or stored rows will decode to the wrong state.
     */
    public static State toWorkState(int value) {
        switch (value) {
            case 0:
                return State.ENQUEUED;
            case 1:
                return State.RUNNING;
            case 2:
                return State.SUCCEEDED;
            case 3:
                return State.FAILED;
            case 4:
                return State.BLOCKED;
            case 5:
                return State.CANCELLED;
        }
        throw new IllegalArgumentException(
                StringUtils.joinWithInt("Could not convert ", value, " to State"));
    }

    /**
     * Synchronized so that the cached context and its answer are always updated as a pair. The
     * cache is keyed on the application context, so calls from different activities of one app
     * share a single answer.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context appContext = context.getApplicationContext();
        Context cached = cachedContext;
        if (cached != null) {
            Boolean result = cachedInstantApp;
            if (result != null && cached == appContext) {
                return result;
            }
        }
        // Clearing the cached answer first means that if the lookup below throws, the cache stays
        // empty and the next call tries again instead of returning a stale value.
        cachedInstantApp = null;
        // From Android O on, the PackageManager answers directly. Older versions fall back to
        // probing for a runtime class.
        if (AppUtils.isAtLeastO()) {
            cachedInstantApp = appContext.getPackageManager().isInstantApp();
        } else {
            // Only instant apps contain this runtime class.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException ex) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        cachedContext = appContext;
        return cachedInstantApp;
    }

    /**
     * Starts a standalone job that runs the start block. The mode is fixed to DEFAULT, so only the
     * branch for that ordinal runs. Failures in the dispatched and direct branches are delivered
     * to the coroutine as a FailureHolder instead of being thrown to the caller.
     */
    public static void startCoroutine(LaunchScope block, SuspendBlock start) {
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        StartMode mode = StartMode.DEFAULT;
        boolean debug = DebugFlags.enabled;
        // The coroutine context is the launch scope's context combined with the empty context.
        CoroutineContext context = block.context.plus(emptyContext);
        DefaultDispatcher dispatcher = DispatcherHolder.DEFAULT;
        // The default dispatcher is added only when the context is not already that dispatcher and
        // has no interceptor of its own. A context that carries its own interceptor therefore
        // keeps it.
        CoroutineContext newContext = context != dispatcher && context.get(InterceptorKeys.KEY) == null
                ? context.plus(dispatcher) : context;
        BaseCoroutine coroutine = new StandaloneJob(newContext, true);
        int ordinal = mode.ordinal();
        UnitValue unit = UnitValue.INSTANCE;
        switch (ordinal) {
            // Builds the continuation, wraps it with the context's interceptor and resumes it
            // through resumeCancellable, so the block starts on the dispatcher rather than on the
            // calling thread.
            case 0:
                try {
                    AppUtils.resumeCancellable(BackupHelper2.intercepted(
                            BackupHelper2.createUnintercepted(start, coroutine, coroutine)), null);
                } catch (Throwable ex) {
                    coroutine.resumeWith(new FailureHolder(ex));
                }
                return;
            // This branch does nothing, so the block stays unstarted.
            case 1:
                return;
            // Resumes the intercepted continuation at once with the unit value.
            case 2:
                BackupHelper2.intercepted(BackupHelper2.createUnintercepted(start, coroutine, coroutine)).resumeWith(unit);
                return;
            // Runs the block directly on the calling thread, with the coroutine's thread context
            // installed and always restored in the finally block. A result other than the
            // suspended marker finishes the coroutine immediately, while a suspended block resumes
            // it later itself.
            case 3:
                Object result;
                try {
                    CoroutineContext coroutineContext = coroutine.context;
                    Object oldValue = BoxUtils.updateThreadContext(coroutineContext, null);
                    try {
                        BackupHelper2.ensureFunction(start);
                        result = start.invoke(coroutine, coroutine);
                    } finally {
                        BoxUtils.restoreThreadContext(coroutineContext, oldValue);
                    }
                } catch (Throwable ex) {
                    coroutine.resumeWith(new FailureHolder(ex));
                    return;
                }
                if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                    coroutine.resumeWith(result);
                }
                return;
            default:
                throw new MissingBranchException();
        }
    }

    /**
     * Picks the animation for a fragment entering or leaving. The fragment's own onCreateAnimation
     * is tried first, then onCreateAnimator, then the resource id from its transition state, and
     * finally a default chosen from the transit code. Null means no animation.
     */
    public static AnimationHolder loadFragmentAnimation(Context context, androidx.fragment.app.Fragment fragment, boolean enter, boolean isPopBackStack) {
        TransitionState transitionState = FragmentInternals.transitionState(fragment);
        boolean successLoad = false;
        // With no transition state, transit and nextAnim both stay 0, so only the fragment's own
        // callbacks can supply an animation.
        int transit = (transitionState == null) ? 0 : transitionState.transitionCode;
        int nextAnim;

        if (isPopBackStack) {
            if (enter) {
                nextAnim = (transitionState != null) ? transitionState.popEnterAnimation : 0;
            } else {
                nextAnim = (transitionState != null) ? transitionState.popExitAnimation : 0;
            }
        } else {
            if (enter) {
                nextAnim = (transitionState != null) ? transitionState.enterAnimation : 0;
            } else {
                nextAnim = (transitionState != null) ? transitionState.exitAnimation : 0;
            }
        }

        // The fragment's pending animation state is cleared before a new one is chosen.
        FragmentInternals.clearAnimations(fragment);
        View containerView = FragmentInternals.container(fragment);
        // The removing-view marker is cleared from the container view before the new animation is
        // chosen.
        if (containerView != null && containerView.getTag(FragmentIds.visible_removing_fragment_view_tag) != null) {
            containerView.setTag(FragmentIds.visible_removing_fragment_view_tag, null);
        }

        ViewGroup container = FragmentInternals.container(fragment);
        // A container with a LayoutTransition animates its children itself, so no fragment
        // animation is returned.
        if (container != null && container.getLayoutTransition() != null) {
            return null;
        }

        Animation animation = fragment.onCreateAnimation(transit, enter, nextAnim);
        if (animation != null) {
            return new AnimationHolder(animation);
        }

        Animator animator = fragment.onCreateAnimator(transit, enter, nextAnim);
        if (animator != null) {
            return new AnimationHolder(animator);
        }

        // Only when no explicit resource was set does the transit code choose a default. For
        // example, transit 4097 while entering gives fragment_open_enter, and 8194 while exiting
        // gives fragment_close_exit.
        if (nextAnim == 0 && transit != 0) {
            switch (transit) {
                case 4097:
                    nextAnim = enter ? FragmentAnimations.fragment_open_enter : FragmentAnimations.fragment_open_exit;
                    break;
                case 8194:
                    nextAnim = enter ? FragmentAnimations.fragment_close_enter : FragmentAnimations.fragment_close_exit;
                    break;
                case 4099:
                    nextAnim = enter ? FragmentAnimations.fragment_fade_enter : FragmentAnimations.fragment_fade_exit;
                    break;
                default:
                    nextAnim = -1;
                    break;
            }
        }

        if (nextAnim != 0) {
            // An id whose resource type is "anim" is first loaded as a view Animation. Any other
            // type goes straight to the animator loader.
            boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(nextAnim));
            if (isAnim) {
                try {
                    Animation loaded = AnimationUtils.loadAnimation(context, nextAnim);
                    if (loaded != null) {
                        return new AnimationHolder(loaded);
                    }
                    // Reached when loadAnimation returned null. The flag then skips the animator
                    // attempt, so the method returns null.
                    successLoad = true;
                } catch (Resources.NotFoundException e) {
                    // A missing resource is thrown at once, because it would not load as an
                    // animator either.
                    throw e;
                } catch (RuntimeException e) {
                    // Fall through and try it as an animator.
                }
            }
            if (!successLoad) {
                try {
                    Animator loaded = AnimatorInflater.loadAnimator(context, nextAnim);
                    if (loaded != null) {
                        return new AnimationHolder(loaded);
                    }
                } catch (RuntimeException e) {
                    // Once the resource was known to be of type "anim", an animator failure is
                    // final. For other types the view Animation loader gets one last try.
                    if (isAnim) {
                        throw e;
                    }
                    Animation loaded = AnimationUtils.loadAnimation(context, nextAnim);
                    if (loaded != null) {
                        return new AnimationHolder(loaded);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fills a ValueAnimator, or the given ObjectAnimator, from animator XML attributes. The
     * defaults are a 300 ms duration, no start delay, value type 4 (infer from the values), repeat
     * count 0 and repeat mode 1. For object animators it also reads pathData or propertyName, and
     * the interpolator is loaded last.
     */
    public static ValueAnimator parseAnimator(Context context, Resources res, Resources.Theme theme, AttributeSet attrs, ObjectAnimator anim, XmlResourceParser parser) {
        TypedArray arrayAnimator = AnimationBase.obtainAttributes(res, theme, attrs, BackupHelper2.ANIMATOR);
        TypedArray arrayObjectAnimator = AnimationBase.obtainAttributes(res, theme, attrs, BackupHelper2.PROPERTY_ANIMATOR);
        ValueAnimator animator;
        if (anim == null) {
            animator = new ValueAnimator();
        } else {
            animator = anim;
        }
        long duration = AnimationBase.getIntAttr(arrayAnimator, parser, "duration", 1, 300);
        long startDelay = AnimationBase.getIntAttr(arrayAnimator, parser, "startOffset", 2, 0);
        int valueType = AnimationBase.getIntAttr(arrayAnimator, parser, "valueType", 7, 4);

        // Values are set only when both valueFrom and valueTo are present. Type 4 then becomes
        // colour (3) if either end holds a colour, and float (0) otherwise.
        if (AnimationBase.hasAttribute(parser, "valueFrom") && AnimationBase.hasAttribute(parser, "valueTo")) {
            if (valueType == 4) {
                TypedValue fromValue = arrayAnimator.peekValue(5);
                boolean hasFrom = fromValue != null;
                int fromType = hasFrom ? fromValue.type : 0;
                TypedValue toValue = arrayAnimator.peekValue(6);
                boolean hasTo = toValue != null;
                int toType = hasTo ? toValue.type : 0;
                if (hasFrom && isColorType(fromType) || hasTo && isColorType(toType)) {
                    valueType = 3;
                } else {
                    valueType = 0;
                }
            }

            PropertyValuesHolder holder = createPropertyValuesHolder(arrayAnimator, valueType, 5, 6, "");
            if (holder != null) {
                animator.setValues(holder);
            }
        }
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(AnimationBase.getIntAttr(arrayAnimator, parser, "repeatCount", 3, 0));
        animator.setRepeatMode(AnimationBase.getIntAttr(arrayAnimator, parser, "repeatMode", 4, 1));

        // When the property-animator attributes were obtained, the animator is cast to
        // ObjectAnimator. Callers must therefore pass an ObjectAnimator whenever those attributes
        // apply.
        if (arrayObjectAnimator != null) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String pathData = AnimationBase.getStringAttr(arrayObjectAnimator, parser, "pathData", 1);
            if (pathData != null) {
                String propertyXName = AnimationBase.getStringAttr(arrayObjectAnimator, parser, "propertyXName", 2);
                String propertyYName = AnimationBase.getStringAttr(arrayObjectAnimator, parser, "propertyYName", 3);

                // Path motion needs at least one target property. Either name alone is enough, and
                // the other axis is then not animated.
                if (propertyXName == null && propertyYName == null) {
                    throw new InflateException(arrayObjectAnimator.getPositionDescription()
                            + " propertyXName or propertyYName is needed for PathData");
                }
                // The first pass records where each contour starts along the whole path. For two
                // contours of lengths 30 and 20 the list is [0, 30, 50], and the total length is
                // 50.
                Path path = createPath(pathData);
                PathMeasure pathMeasure0 = new PathMeasure(path, false);
                ArrayList list = new ArrayList<>();
                list.add(Float.valueOf(0.0F));
                float totalLength = 0.0F;
                do {
                    totalLength += pathMeasure0.getLength();
                    list.add(Float.valueOf(totalLength));
                } while (pathMeasure0.nextContour());

                PathMeasure pathMeasure = new PathMeasure(path, false);
                // Takes one sample per half unit of length, with at most 100 samples. A length of
                // 20 gives 41 points with step 0.5. A length of 100 would give 201, so it is
                // capped at 100 points with step 100/99.
                int numPoints = Math.min(100, (int) (totalLength / 0.5F) + 1);
                float[] mX = new float[numPoints];
                float[] mY = new float[numPoints];
                float[] position = new float[2];
                float step = totalLength / (numPoints - 1);
                int contourIndex = 0;
                float currentDistance = 0.0F;
                for (int i = 0; i < numPoints; i++) {
                    // getPosTan measures within the current contour, so the start offset of that
                    // contour is subtracted from the overall distance.
                    pathMeasure.getPosTan(currentDistance - (Float) list.get(contourIndex), position, null);
                    mX[i] = position[0];
                    mY[i] = position[1];
                    currentDistance += step;
                    int nextContour = contourIndex + 1;
                    // Moves to the next contour once the running distance passes that contour's
                    // start. The second PathMeasure then advances in step with the list.
                    if (nextContour < list.size() && currentDistance > (Float) list.get(nextContour)) {
                        pathMeasure.nextContour();
                        contourIndex = nextContour;
                    }
                }

                PropertyValuesHolder xHolder = null;
                PropertyValuesHolder yHolder = null;
                if (propertyXName != null) {
                    xHolder = PropertyValuesHolder.ofFloat(propertyXName, mX);
                }
                if (propertyYName != null) {
                    yHolder = PropertyValuesHolder.ofFloat(propertyYName, mY);
                }

                // Only the holders whose property name was given are set, as one or two
                // PropertyValuesHolder values on the ObjectAnimator.
                if (xHolder == null) {
                    objectAnimator.setValues(new PropertyValuesHolder[]{yHolder});
                } else if (yHolder == null) {
                    objectAnimator.setValues(xHolder);
                } else {
                    objectAnimator.setValues(xHolder, yHolder);
                }
            } else {
                objectAnimator.setPropertyName(AnimationBase.getStringAttr(arrayObjectAnimator, parser, "propertyName", 0));
            }
        }
        // The interpolator is loaded only when the attribute is present and resolves to a resource
        // id above 0. Otherwise the animator keeps its default interpolator.
        int interpolatorResId = 0;
        if (AnimationBase.hasAttribute(parser, "interpolator")) {
            interpolatorResId = arrayAnimator.getResourceId(0, 0);
        }
        if (interpolatorResId > 0) {
            animator.setInterpolator(AnimationUtils.loadInterpolator(context, interpolatorResId));
        }

        // Both TypedArrays are recycled only after the last attribute read, because reading a
        // recycled array is not allowed.
        arrayAnimator.recycle();
        if (arrayObjectAnimator != null) {
            arrayObjectAnimator.recycle();
        }

        return animator;
    }

    /**
     * Parses one protobuf field that may be an extension into the builder wrapper fields,
     * following the protobuf wire format. A tag is (fieldNumber << 3) | wireType. Fields that
     * cannot be matched to a known extension go to unknownFields, and true tells the caller to
     * keep reading.
     */
    public static boolean parseField(CodedInputStream input, UnknownFieldSetBuilder unknownFields,
            FrozenMap extensionRegistry, MessageDescriptor field,
            MessageBuilder8 fields, int tag) {
        boolean messageSetWireFormat = field.proto.options.messageSetWireFormat;
        int kind = fields.type;
        int extensionNumber = 0;
        ByteString rawBytes = null;
        // Tag 11 is field 1 with wire type 3, the start group of a message-set item. Inside it,
        // tag 16 (field 2, varint) carries the type id, tag 26 (field 3, length-delimited) carries
        // the payload, and tag 0 ends the input.
        if (messageSetWireFormat && tag == 11) {
            while (true) {
                int itemTag = input.readTag();
                if (itemTag == 0) {
                    break;
                }
                if (itemTag == 16) {
                    extensionNumber = input.readUInt32();
                    if (extensionNumber != 0 && extensionRegistry instanceof EmptyImmutableMap) {
                        EmptyImmutableMap registry = (EmptyImmutableMap) extensionRegistry;
                        switch (kind) {
                            case 0: {
                                KeyIndexPair key = new KeyIndexPair(field, extensionNumber);
                                StringUtils.consumeValue(registry.map2.get(key));
                                break;
                            }
                            default: {
                                KeyIndexPair key = new KeyIndexPair(field, extensionNumber);
                                StringUtils.consumeValue(registry.map2.get(key));
                                break;
                            }
                        }
                    }
                    continue;
                }
                if (itemTag == 26) {
                    rawBytes = input.readBytes();
                    continue;
                }
                if (!input.skipField(itemTag)) {
                    break;
                }
            }

            // The item must close with tag 12, the end-group tag of field 1. Otherwise
            // checkLastTagWas rejects the input.
            input.checkLastTagWas(12);
            // An item is kept only when both its type id and its payload were seen. The payload is
            // stored unparsed, as a length-delimited unknown field under the type id.
            if (rawBytes != null && extensionNumber != 0) {
                MessageBuilder8 fieldBuilder = new MessageBuilder8();
                ListGroup group = new ListGroup();
                fieldBuilder.target = group;
                if (group.fourthList == null) {
                    group.fourthList = new ArrayList<>();
                }
                ((ListGroup) fieldBuilder.target).fourthList.add(rawBytes);
                unknownFields.mergeField(extensionNumber, fieldBuilder.build());
            }
            return true;
        }

        // For example, tag 26 splits into wire type 2 and field number 3.
        int wireType = tag & 7;
        int fieldNumber = tag >>> 3;
        DescriptorHolder extension;
        if (field.isExtensionNumber(fieldNumber)) {
            if (extensionRegistry instanceof EmptyImmutableMap) {
                EmptyImmutableMap registry = (EmptyImmutableMap) extensionRegistry;
                switch (kind) {
                    case 0: {
                        KeyIndexPair key = new KeyIndexPair(field, fieldNumber);
                        StringUtils.consumeValue(registry.map2.get(key));
                        break;
                    }
                    default: {
                        KeyIndexPair key = new KeyIndexPair(field, fieldNumber);
                        StringUtils.consumeValue(registry.map2.get(key));
                        break;
                    }
                }
            }
            // Extension numbers always leave extension null here, so those fields fall through to
            // the unknown-field path below.
            extension = null;
        } else {
            int lookupMode;
            switch (kind) {
                case 0:
                    lookupMode = 1;
                    break;
                default:
                    lookupMode = 2;
                    break;
            }
            // Ordinary field numbers are looked up in the descriptor pool only for kind 0. Any
            // other kind yields no descriptor and is stored as unknown.
            if (lookupMode == 1) {
                extension = (DescriptorHolder) field.file.pool.fieldsByNumber.get(new FieldNumberKey(field, fieldNumber));
            } else {
                extension = null;
            }
        }

        boolean packed;
        boolean unknown;
        // A wire type that matches the field's own type is read normally. A repeated packable
        // field that arrives with wire type 2 is read as a packed list. Any other combination is
        // kept as an unknown field, so data is not lost.
        if (extension != null) {
            if (wireType == extension.getLiteType().wireType) {
                unknown = false;
                packed = false;
            } else if (extension.isRepeated() && extension.getLiteType().isPackable()) {
                extension.getLiteType();
                if (wireType == 2) {
                    unknown = false;
                    packed = true;
                } else {
                    packed = false;
                    unknown = true;
                }
            } else {
                packed = false;
                unknown = true;
            }
        } else {
            packed = false;
            unknown = true;
        }

        if (unknown) {
            return unknownFields.mergeFieldFrom(tag, input);
        }
        if (packed) {
            // The packed list is prefixed with its byte length. Pushing that length as a limit
            // makes bytesUntilLimit reach 0 exactly at the list's end, and popLimit restores the
            // outer limit.
            int oldLimit = input.pushLimit(input.readUInt32());
            if (extension.getLiteType() == WireFieldType.ENUM) {
                while (input.bytesUntilLimit() > 0) {
                    int rawValue = input.readUInt32();
                    EnumType enumType = extension.getEnumType();
                    EnumValue enumValue = (EnumValue) enumType.file.pool.enumValuesByNumber.get(new FieldNumberKey(enumType, rawValue));
                    if (enumValue == null) {
                        // At the first number with no matching enum value, reading of the packed
                        // list stops and the method returns true.
                        return true;
                    }
                    fields.addRepeatedField(extension, enumValue);
                }
            } else {
                while (input.bytesUntilLimit() > 0) {
                    WireFieldType liteType = extension.getLiteType();
                    boolean checkUtf8 = extension.type == ProtoFieldType.STRING && extension.file.proto.options.javaStringCheckUtf8;
                    Object value;
                    switch (kind) {
                        case 0:
                            value = FieldSet.readPrimitiveField(input, liteType, checkUtf8);
                            break;
                        default:
                            value = FieldSet.readPrimitiveField(input, liteType, checkUtf8);
                            break;
                    }
                    fields.addRepeatedField(extension, value);
                }
            }
            input.popLimit(oldLimit);
        } else {
            int ordinal = extension.type.ordinal();
            Object value;
            // Ordinal 9 is read as a group, 10 as a message and 13 as an enum. Every other type is
            // a primitive read through FieldSet.
            if (ordinal == 9) {
                switch (kind) {
                    case 0: {
                        // For a singular message field, any value already present is merged into
                        // the new sub-builder first. A field that appears twice on the wire is
                        // therefore merged rather than replaced.
                        BuilderBase subBuilder = ((BuilderBase) fields.target).newBuilderForField(extension);
                        if (!extension.isRepeated()) {
                            ProtoMessage existing = (ProtoMessage) fields.getField(extension);
                            if (existing != null) {
                                subBuilder.mergeFrom(existing);
                            }
                        }
                        input.readGroup(extension.number, subBuilder, extensionRegistry);
                        value = subBuilder.buildPartial();
                        break;
                    }
                    default:
                        throw null;
                }
            } else if (ordinal == 10) {
                switch (kind) {
                    case 0: {
                        BuilderBase subBuilder = ((BuilderBase) fields.target).newBuilderForField(extension);
                        if (!extension.isRepeated()) {
                            ProtoMessage existing = (ProtoMessage) fields.getField(extension);
                            if (existing != null) {
                                subBuilder.mergeFrom(existing);
                            }
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        value = subBuilder.buildPartial();
                        break;
                    }
                    default:
                        throw null;
                }
            } else if (ordinal == 13) {
                int rawValue = input.readUInt32();
                EnumType enumType = extension.getEnumType();
                EnumValue enumValue = (EnumValue) enumType.file.pool.enumValuesByNumber.get(new FieldNumberKey(enumType, rawValue));
                // An enum number this descriptor does not know is kept as an unknown varint under
                // the same field number, instead of being dropped.
                if (enumValue == null) {
                    unknownFields.mergeVarintField(fieldNumber, rawValue);
                    return true;
                }
                value = enumValue;
            } else {
                WireFieldType liteType = extension.getLiteType();
                boolean checkUtf8 = extension.type == ProtoFieldType.STRING && extension.file.proto.options.javaStringCheckUtf8;
                switch (kind) {
                    case 0:
                        value = FieldSet.readPrimitiveField(input, liteType, checkUtf8);
                        break;
                    default:
                        value = FieldSet.readPrimitiveField(input, liteType, checkUtf8);
                        break;
                }
            }

            // A repeated field appends the value. A singular field is set on the target, which is
            // cast to BuilderBase for kind 0 and to FieldSet otherwise.
            if (extension.isRepeated()) {
                fields.addRepeatedField(extension, value);
            } else {
                switch (kind) {
                    case 0:
                        ((BuilderBase) fields.target).setField(extension, value);
                        break;
                    default:
                        ((FieldSet) fields.target).setField(extension, value);
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Parses a font-family resource into one of two kinds of entry. When authority, package and
     * query are all set, it builds a provider request. Otherwise it builds a list of local font
     * files from the font child elements, and returns null if there are none.
     */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int parserEventTag;
        // Event 2 is a start tag and 1 is the end of the document in XmlPullParser. The loop skips
        // the prolog up to the first tag.
        do {
            parserEventTag = parser.next();
        } while (parserEventTag != 2 && parserEventTag != 1);

        if (parserEventTag != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        FontFamilyEntry entry = null;
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.FontFamily);
            String authority = array.getString(FontStyleable.FontFamily_fontProviderAuthority);
            String providerPackage = array.getString(FontStyleable.FontFamily_fontProviderPackage);
            String query = array.getString(FontStyleable.FontFamily_fontProviderQuery);
            int certsId = array.getResourceId(FontStyleable.FontFamily_fontProviderCerts, 0);
            // The fetch strategy defaults to 1 and the timeout to 500 when the attributes are
            // missing.
            int strategy = array.getInteger(FontStyleable.FontFamily_fontProviderFetchStrategy, 1);
            int timeout = array.getInteger(FontStyleable.FontFamily_fontProviderFetchTimeout, 500);
            String systemFontFamily = array.getString(FontStyleable.FontFamily_fontProviderSystemFontFamily);
            array.recycle();
            if (authority != null && providerPackage != null && query != null) {
                // In the provider form, any child elements are skipped without being read.
                while (parser.next() != 3) {
                    skipElement(parser);
                }

                List certs = readCertificates(resources, certsId);
                entry = new ProviderFontFamily(
                        new FontRequest(authority, providerPackage, query, certs),
                        strategy,
                        timeout,
                        systemFontFamily);
            } else {
                ArrayList fonts = new ArrayList<>();
                while (parser.next() != 3) {
                    if (parser.getEventType() != 2) {
                        continue;
                    }
                    if (parser.getName().equals("font")) {
                        TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.FontFamilyFont);
                        // Each font attribute is read from the app-namespace attribute when it is
                        // set, and from the android: attribute otherwise. The defaults are weight
                        // 400, upright style (italic only when the style value is 1) and
                        // collection index 0.
                        int weight = fontArray.getInt(fontArray.hasValue(FontStyleable.FontFamilyFont_fontWeight)
                                ? FontStyleable.FontFamilyFont_fontWeight : FontStyleable.FontFamilyFont_android_fontWeight, 400);
                        boolean isItalic = 1 == fontArray.getInt(fontArray.hasValue(FontStyleable.FontFamilyFont_fontStyle)
                                ? FontStyleable.FontFamilyFont_fontStyle : FontStyleable.FontFamilyFont_android_fontStyle, 0);
                        int ttcIndexAttr = fontArray.hasValue(FontStyleable.FontFamilyFont_ttcIndex) ? FontStyleable.FontFamilyFont_ttcIndex
                                : FontStyleable.FontFamilyFont_android_ttcIndex;
                        String variationSettings = fontArray.getString(fontArray.hasValue(FontStyleable.FontFamilyFont_fontVariationSettings)
                                ? FontStyleable.FontFamilyFont_fontVariationSettings
                                : FontStyleable.FontFamilyFont_android_fontVariationSettings);
                        int ttcIndex = fontArray.getInt(ttcIndexAttr, 0);
                        int fontAttr;
                        if (fontArray.hasValue(FontStyleable.FontFamilyFont_font)) {
                            fontAttr = FontStyleable.FontFamilyFont_font;
                        } else {
                            fontAttr = FontStyleable.FontFamilyFont_android_font;
                        }
                        int resourceId = fontArray.getResourceId(fontAttr, 0);
                        String filename = fontArray.getString(fontAttr);
                        fontArray.recycle();
                        // Anything nested inside a font element is skipped, so the outer loop
                        // resumes at the next sibling.
                        while (parser.next() != 3) {
                            skipElement(parser);
                        }
                        fonts.add(new FontFileInfo(weight, ttcIndex, resourceId, filename, variationSettings, isItalic));
                        continue;
                    }
                    skipElement(parser);
                }
                if (!fonts.isEmpty()) {
                    entry = new FontFamilyRequest((FontFileInfo[]) fonts.toArray(new FontFileInfo[fonts.size()]));
                }
            }
        } else {
            skipElement(parser);
        }
        return entry;
    }

    /**
     * Returns left unchanged when right is the empty context. Otherwise it folds each element of
     * right into left with the CONTEXT_MINUS operation.
     */
    public static CoroutineContext plusContext(CoroutineContext left, CoroutineContext right) {
        NullChecks.checkParameter(right, "context");
        return right != EmptyContext.INSTANCE ? (CoroutineContext) right.fold(left, ContextOperations.CONTEXT_MINUS) : left;
    }

    /**
     * Writes a readable text dump of a message object into buf, using sb as the current indent
     * prefix. Messages and map entries become "name <" blocks whose contents are indented by two
     * spaces. Any other value becomes a "name: value" line, and a null object writes nothing.
     */
    public static void dumpMessage(String prefix, Object object, StringBuffer sb, StringBuffer buf) throws IllegalAccessException, InvocationTargetException {
        if (object == null) {
            return;
        }
        if (object instanceof NanoMessage) {
            int origLength = sb.length();
            if (prefix != null) {
                buf.append(sb);
                buf.append(toSnakeCase(prefix));
                buf.append(" <\n");
                sb.append("  ");
            }
            Class clazz = object.getClass();
            for (Field field : clazz.getFields()) {
                int modifiers = field.getModifiers();
                String fieldName = field.getName();
                // Only public, non-static fields are dumped (Modifier bits 1 and 8). cachedSize
                // and names that start or end with an underscore are left out.
                if (!"cachedSize".equals(fieldName) && (modifiers & 1) == 1 && (modifiers & 8) != 8
                        && !fieldName.startsWith("_") && !fieldName.endsWith("_")) {
                    Class<?> fieldType = field.getType();
                    Object value = field.get(object);
                    if (fieldType.isArray()) {
                        // A byte[] is dumped as one quoted value. Any other array yields one entry
                        // per element under the same field name.
                        if (fieldType.getComponentType() == byte.class) {
                            dumpMessage(fieldName, value, sb, buf);
                        } else {
                            int length = value == null ? 0 : Array.getLength(value);
                            for (int i = 0; i < length; i++) {
                                dumpMessage(fieldName, Array.get(value, i), sb, buf);
                            }
                        }
                    } else {
                        dumpMessage(fieldName, value, sb, buf);
                    }
                }
            }
            // Properties that are exposed only through setX, hasX and getX methods are dumped when
            // hasX returns true. Methods without a matching hazzer or getter are skipped.
            for (Method method : clazz.getMethods()) {
                String methodName = method.getName();
                if (methodName.startsWith("set")) {
                    String subfieldName = methodName.substring(3);
                    Method hazzer;
                    try {
                        hazzer = clazz.getMethod("has" + subfieldName);
                    } catch (NoSuchMethodException e) {
                        continue;
                    }
                    if ((Boolean) hazzer.invoke(object)) {
                        Method getter;
                        try {
                            getter = clazz.getMethod("get" + subfieldName);
                        } catch (NoSuchMethodException e) {
                            continue;
                        }
                        dumpMessage(subfieldName, getter.invoke(object), sb, buf);
                    }
                }
            }
            if (prefix != null) {
                // Cutting sb back to its old length undoes the two-space indent added for this
                // block.
                sb.setLength(origLength);
                buf.append(sb);
                buf.append(">\n");
            }
        } else if (object instanceof Map) {
            Map map = (Map) object;
            String name = toSnakeCase(prefix);
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                buf.append(sb);
                buf.append(name);
                buf.append(" <\n");
                int origLength = sb.length();
                sb.append("  ");
                dumpMessage("key", entry.getKey(), sb, buf);
                dumpMessage("value", entry.getValue(), sb, buf);
                sb.setLength(origLength);
                buf.append(sb);
                buf.append(">\n");
            }
        } else {
            String name = toSnakeCase(prefix);
            buf.append(sb);
            buf.append(name);
            buf.append(": ");
            if (object instanceof String) {
                String text = (String) object;
                // Strings longer than 200 characters are cut to 200 and marked with "[...]",
                // unless they start with "http".
                if (!text.startsWith("http") && text.length() > 200) {
                    text = text.substring(0, 200) + "[...]";
                }
                int length = text.length();
                StringBuilder escaped = new StringBuilder(length);
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (ch >= ' ' && ch <= '~' && ch != '"' && ch != '\'') {
                        escaped.append(ch);
                    } else {
                        escaped.append(String.format("\\u%04x", Integer.valueOf(ch)));
                    }
                }
                buf.append("\"");
                buf.append(escaped.toString());
                buf.append("\"");
            } else if (object instanceof byte[]) {
                byte[] bytes = (byte[]) object;
                buf.append('"');
                for (int i = 0; i < bytes.length; i++) {
                    int value = bytes[i] & 0xff;
                    // In byte arrays, a backslash or double quote is escaped with a backslash,
                    // printable bytes stay as they are, and other bytes become three-digit octal
                    // escapes. For example, byte 10 becomes \012.
                    if (value == 92 || value == 34) {
                        buf.append('\\');
                        buf.append((char) value);
                    } else if (value >= 32 && value < 127) {
                        buf.append((char) value);
                    } else {
                        buf.append(String.format("\\%03o", Integer.valueOf(value)));
                    }
                }
                buf.append('"');
            } else {
                buf.append(object);
            }
            buf.append("\n");
        }
    }

    // Reads the Base64-encoded certificate sets of a font provider.
    public static List readCertificates(Resources res, int id) {
        // Resource id 0 means no certificates were configured, and an empty list is returned.
        if (id == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = res.obtainTypedArray(id);
        ArrayList result;
        try {
            // This early return still recycles the TypedArray, because it passes through the
            // finally block.
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            result = new ArrayList<>();
            // Type 1 is a reference in TypedValue. In that case the array holds references to
            // string arrays, and each referenced array becomes one certificate list. Otherwise the
            // resource itself is a single string array, giving one list.
            if (typedArray.getType(0) == 1) {
                for (int i = 0; i < typedArray.length(); i++) {
                    int certId = typedArray.getResourceId(i, 0);
                    if (certId != 0) {
                        String[] items = res.getStringArray(certId);
                        ArrayList sets = new ArrayList<>();
                        for (String item : items) {
                            // Flag 0 is Base64.DEFAULT. Each string decodes to one certificate's
                            // bytes.
                            sets.add(Base64.decode(item, 0));
                        }
                        result.add(sets);
                    }
                }
            } else {
                String[] items = res.getStringArray(id);
                ArrayList sets = new ArrayList<>();
                for (String item : items) {
                    sets.add(Base64.decode(item, 0));
                }
                result.add(sets);
            }
        } finally {
            typedArray.recycle();
        }
        return result;
    }

    // Reads the SQLite user version stored at offset 60 of the database header.
    public static int readDatabaseVersion(File dbFile) throws IOException {
        FileChannel channel = null;
        try {
            ByteBuffer header = ByteBuffer.allocate(4);
            channel = new FileInputStream(dbFile).getChannel();
            // A shared lock is requested on just the four header bytes before reading them.
            channel.tryLock(60L, 4L, true);
            channel.position(60L);
            // A file shorter than 64 bytes cannot supply the value and causes an IOException.
            if (channel.read(header) != 4) {
                throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
            }
            ((Buffer) header).rewind();
            // ByteBuffer reads big-endian by default, which matches the SQLite header. Bytes 00 00
            // 00 07 give 7.
            return header.getInt();
        } finally {
            if (channel != null) {
                channel.close();
            }
        }
    }

    // Moves the messages of a private thread back to the system SMS store.
    public static void restoreThreadMessages(Context context, int threadId) {
        Uri smsUri = Uri.parse("content://sms/");
        ContentResolver cr = context.getContentResolver();
        DatabaseHelper.getInstance(context);
        DatabaseHelper.openDatabase();
        Cursor cursor = null;
        ArrayList messages = null;
        try {
            // Rows are read in date order, so messages go back into the phone store oldest first.
            // If loading fails, the method returns before anything is written or deleted.
            cursor = DatabaseHelper.database.query("sms", DatabaseHelper.SMS_COLUMNS, "thread_id=?",
                    new String[]{String.valueOf(threadId)}, null, null, "date", null);
            ArrayList loaded = new ArrayList<>();
            while (cursor.moveToNext()) {
                loaded.add(DatabaseHelper.readMessage(context, cursor));
            }
            messages = loaded;
        } catch (Exception ex) {
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Iterator iterator = messages.iterator();
        boolean allOk = true;
        int threadIdRestore = -1;
        while (iterator.hasNext()) {
            try {
                ChatMessage msg = (ChatMessage) iterator.next();
                // Rows with mode 1 are not copied back. They are still removed by the thread-wide
                // delete at the end whenever every other message was restored.
                if (msg.mode == 1) {
                    continue;
                }
                String addr = msg.name;
                try {
                    String cleanedNumber = BoxUtils.normalizeAddress(addr);
                    ContactLookup.getInstance(context);
                    String contactName = ContactLookup.findContact(context, cleanedNumber).name;
                } catch (Exception ex) {
                }
                long timeStamp = msg.timestamp;
                int type = msg.level;
                String body = msg.label;
                // The phone thread is looked up once, from the first restored message's address,
                // and reused for the rest. A result of 0 also ends the lookups, because only -1
                // triggers one.
                if (threadIdRestore == -1) {
                    threadIdRestore = getThreadIdForAddress(context, addr);
                }
                if (threadIdRestore > 0) {
                    // A phone message with the same body, date and type is not inserted again.
                    // Running the restore a second time after a partial failure therefore does not
                    // create duplicates.
                    Cursor existingMsgCursor = cr.query(smsUri, new String[]{"_id"}, "body=? and date=? and type=?",
                            new String[]{body, String.valueOf(timeStamp), String.valueOf(type)}, null);
                    if (existingMsgCursor == null || !existingMsgCursor.moveToFirst()) {
                        ContentValues values = new ContentValues();
                        values.clear();
                        values.put("thread_id", Integer.valueOf(threadIdRestore));
                        values.put("address", addr);
                        values.put("date", Long.valueOf(timeStamp));
                        // Restored rows are marked read, with status -2.
                        values.put("read", Integer.valueOf(1));
                        values.put("type", Integer.valueOf(type));
                        values.put("body", body);
                        values.put("status", Integer.valueOf(-2));
                        cr.insert(smsUri, values);
                    }
                    if (existingMsgCursor != null) {
                        existingMsgCursor.close();
                    }
                } else {
                    // With no existing phone thread, the row is inserted with thread id 0 and
                    // without the duplicate check.
                    ContentValues values = new ContentValues();
                    values.clear();
                    values.put("thread_id", Integer.valueOf(threadIdRestore));
                    values.put("address", addr);
                    values.put("date", Long.valueOf(timeStamp));
                    values.put("read", Integer.valueOf(1));
                    values.put("type", Integer.valueOf(type));
                    values.put("body", body);
                    values.put("status", Integer.valueOf(-2));
                    cr.insert(smsUri, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
                allOk = false;
            }
        }
        // The private conversation and its messages are deleted only when every message was
        // handled without an exception. After any failure the private copy stays intact, so
        // nothing is lost.
        if (allOk) {
            DatabaseHelper.openDatabase();
            DatabaseHelper.database.delete("conversation", "_id=?", new String[]{String.valueOf(threadId)});
            DatabaseHelper.openDatabase();
            DatabaseHelper.database.delete("sms", "thread_id=?", new String[]{String.valueOf(threadId)});
        }
    }

    public static void restoreSingleMessage(Context context, long messageId) {
        Uri smsUri = Uri.parse("content://sms/");
        ContentResolver cr = context.getContentResolver();
        DatabaseHelper.getInstance(context);
        DatabaseHelper.openDatabase();
        Cursor c = null;
        ChatMessage msg = null;
        try {
            c = DatabaseHelper.database.query("sms", DatabaseHelper.SMS_COLUMNS, "_id=?",
                    new String[]{String.valueOf(messageId)}, null, null, null, null);
            // If no private row has this id, msg stays null. The first field read below then
            // throws, the catch sets isOk to false, and the private row is left alone.
            if (c.moveToFirst()) {
                msg = DatabaseHelper.readMessage(context, c);
            }
        } catch (Exception ex) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        boolean isOk;
        try {
            String addr = msg.name;
            long timeStamp = msg.timestamp;
            int type = msg.level;
            String message = msg.label;
            // Unlike the thread restore, each single message looks up its own phone thread.
            int threadId = getThreadIdForAddress(context, addr);
            if (threadId > 0) {
                Cursor existingMsgCursor = cr.query(smsUri, new String[]{"_id"}, "body=? and date=? and type=?",
                        new String[]{message, String.valueOf(timeStamp), String.valueOf(type)}, null);
                if (existingMsgCursor == null || !existingMsgCursor.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.clear();
                    values.put("thread_id", Integer.valueOf(threadId));
                    values.put("address", addr);
                    values.put("date", Long.valueOf(timeStamp));
                    values.put("read", Integer.valueOf(1));
                    values.put("type", Integer.valueOf(type));
                    values.put("body", message);
                    values.put("status", Integer.valueOf(-2));
                    cr.insert(smsUri, values);
                }
            } else {
                ContentValues values = new ContentValues();
                values.clear();
                values.put("thread_id", Integer.valueOf(threadId));
                values.put("address", addr);
                values.put("date", Long.valueOf(timeStamp));
                values.put("read", Integer.valueOf(1));
                values.put("type", Integer.valueOf(type));
                values.put("body", message);
                values.put("status", Integer.valueOf(-2));
                cr.insert(smsUri, values);
            }
            isOk = true;
        } catch (Exception e) {
            e.printStackTrace();
            isOk = false;
        }
        // The private row is removed only after the insert, or the duplicate check, succeeded.
        if (isOk) {
            DatabaseHelper.openDatabase();
            DatabaseHelper.database.delete("sms", "_id=?", new String[]{String.valueOf(messageId)});
        }
    }

    /**
     * Decides the final verdict for one package. Store-installed apps return type 0 without
     * scanning. Other apps are scanned on a background ScanThread for up to 15000 ms, and only
     * engine types 10, 3 and 5 are reported. Every other outcome, including a timeout result of
     * -1, is returned as clean type 0.
     */
    public static MalwareInfo scanPackageWithEngine(Context context, PackageInfo packageInfo, boolean appFromGooglePlay, String md5, String[] listSign, char[] bits) {
        String packageName = packageInfo.packageName;
        MalwareInfo result = new MalwareInfo(0, packageName);
        if (appFromGooglePlay) {
            return result;
        }
        String sealKey = ScanUtil.sealKey;
        MalwareInfo result1 = new MalwareInfo(-1, packageName);
        ScanThread sdcardScanner = null;
        try {
            sdcardScanner = new ScanThread(context, new ScanRequest(packageName, bits, md5, listSign));
            sdcardScanner.start();
            sdcardScanner.join(15000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        if (sdcardScanner != null) {
            MalwareInfo scanned = (MalwareInfo) sdcardScanner.data;
            int scannedType = scanned.malwareType;
            // Engine results -1 and -2 are ignored, so result1 keeps its initial type -1 and the
            // final check below maps it to clean.
            if (scannedType != -1 && scannedType != -2) {
                result1 = scanned;
            }
        }
        int malwareType = result1.malwareType;
        if (malwareType == 0) {
            return result;
        }
        // For example, an engine type of 7 falls through here and the caller receives a result
        // with type 0.
        if (malwareType != 10 && malwareType != 3 && malwareType != 5) {
            return result;
        }
        return result1;
    }

    /**
     * Lists, comma-separated and without repeats, the vendor names and advertising names that
     * match the class entries ApkParser reads from the package's APK. A parse failure keeps
     * whatever was collected before it.
     */
    public static String getVendorNames(Context context, ArrayList<String[]> vendors, PackageInfo packageInfo) {
        StringBuilder s = new StringBuilder();
        try {
            File apkFile = new File(packageInfo.applicationInfo.publicSourceDir);
            for (TextHolder2 entry : (ArrayList<TextHolder2>) new ApkParser(apkFile).parse().getEntries()) {
                String className = entry.text;
                if (!TextUtils.isEmpty(className)) {
                    String vendor = "";
                    if (vendors.size() > 0) {
                        for (String[] pair : vendors) {
                            // Each pair is [name, prefix]. The prefix's last character is dropped
                            // before matching, so "com.example.*" matches classes that start with
                            // "com.example.". When several pairs match, the last one wins.
                            if (pair != null && pair.length == 2 && !TextUtils.isEmpty(pair[0]) && !TextUtils.isEmpty(pair[1])) {
                                String packagePrefix = pair[1];
                                if (className.startsWith(packagePrefix.substring(0, packagePrefix.length() - 1))) {
                                    vendor = pair[0];
                                }
                            }
                        }
                    }

                    // The duplicate test is a substring search on the text built so far, so a name
                    // that is contained in an earlier name is also left out.
                    if (!TextUtils.isEmpty(vendor) && !s.toString().contains(vendor)) {
                        s.append(vendor);
                        s.append(", ");
                    }

                    // Each class is also looked up in the advertising database, and any name found
                    // is added in the same way.
                    String adsName = AppDatabaseHelper.getAdsHelper(context).getNameByClass(className);
                    if (!TextUtils.isEmpty(adsName) && !s.toString().contains(adsName)) {
                        s.append(adsName);
                        s.append(", ");
                    }
                }
            }
        } catch (Exception var14) {
            try {
                var14.printStackTrace();
            } catch (Exception var13) {
                var13.printStackTrace();
            }
        }

        // Drops the trailing ", " separator.
        return (!TextUtils.isEmpty(s.toString()) ? new StringBuilder(s.substring(0, s.length() - 2)) : s).toString();
    }

    /**
     * Scans a package for automatic protection. Apps first installed no later than the newest
     * system install time, and theme apps, are reported as clean type 0 without a scan. Any
     * exception gives a result of type -1 instead of being thrown.
     */
    public static MalwareInfo scanPackageAutoProtect2(Context context, PackageInfo packageInfo) {
        boolean showLog = AppPreferences.getInstance(context).getBuildSmsLog(Boolean.FALSE);
        try {
            long lastTimeInstallAppSystem = ScanUtil.latestSystemInstallTime(context);
            if (packageInfo.firstInstallTime <= lastTimeInstallAppSystem) {
                return new MalwareInfo(0, packageInfo.packageName);
            }

            if (ScanUtil.isThemeApp(packageInfo, showLog)) {
                return new MalwareInfo(0, packageInfo.packageName);
            }

            MalwareInfo res = scanPackageInternal(context, packageInfo, showLog);
            if (showLog) {
                AppUtils2.writeDebugLog("LOG::Scan Application::scanPackageAutoProtect(): "
                        + res.packageName + "\nMalware type = " + res.malwareType);
            }
            return res;
        } catch (Exception e) {
            AppUtils2.writeDebugLog("Scan error package auto:" + packageInfo.packageName);
            return new MalwareInfo(-1, packageInfo.packageName);
        }
    }

    /**
     * The failure result carries applicationInfo.name, whereas scanPackageAutoProtect2 uses
     * packageName.
     */
    public static MalwareInfo scanPackage(Context context, PackageInfo packageInfo, boolean showLog) {
        try {
            return scanPackageInternal(context, packageInfo, showLog);
        } catch (Exception ex) {
            AppUtils2.writeDebugLog("Scan error package:" + packageInfo.applicationInfo.name);
            return new MalwareInfo(-1, packageInfo.applicationInfo.name);
        }
    }

    /**
     * Adds solver constraints for each chain of linked widgets in one orientation. Orientation 0
     * uses anchors 0 and 1 (offset 0), and any other orientation uses anchors 2 and 3 (offset 2).
     * A chain is analysed once and marked initialized, then constrained according to its style:
     * spread, spread inside or packed.
     */
    public static void applyChainConstraints(LayoutContainer container, EquationSystem system, ArrayList widgets, int orientation) {
        int offset;
        int chainsSize;
        ChainInfo[] chains;
        if (orientation == 0) {
            chainsSize = container.horizontalChainsSize;
            chains = container.horizontalChains;
            offset = 0;
        } else {
            chainsSize = container.verticalChainsSize;
            chains = container.verticalChains;
            offset = 2;
        }
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            ChainInfo chain = chains[chainIndex];
            boolean initialized = chain.initialized;
            LayoutNode first = chain.first;
            SolverVar endTarget = null;
            // Walks the chain once and caches what is found on the ChainInfo: widget counts, first
            // and last visible widgets, the linked list of match-constraint widgets and their
            // weights. Later calls reuse this data.
            if (!initialized) {
                // Collects the chain's widgets and match-constraint statistics once.
                int chainOrientation = chain.orientation;
                int anchorIndex = chainOrientation * 2;
                LayoutNode widget = first;
                LayoutNode previous = widget;
                boolean done = false;
                while (!done) {
                    chain.widgetsCount++;
                    widget.nextChainWidget[chainOrientation] = null;
                    widget.nextMatchConstraintWidget[chainOrientation] = null;
                    int visibility = widget.visibility;
                    Anchor[] anchors = widget.anchors;
                    // Widgets with visibility 8 still count toward widgetsCount but never become
                    // first or last visible, and they never join the match-constraint list.
                    if (visibility != 8) {
                        widget.getLength(chainOrientation);
                        anchors[anchorIndex].getMargin();
                        int endIndex = anchorIndex + 1;
                        anchors[endIndex].getMargin();
                        anchors[anchorIndex].getMargin();
                        anchors[endIndex].getMargin();
                        if (chain.firstVisible == null) {
                            chain.firstVisible = widget;
                        }
                        chain.lastVisible = widget;
                        int behaviour = widget.dimensionBehaviors[chainOrientation];
                        // A widget counts as a match constraint when its behaviour is 3 and its
                        // match default is 0, 2 or 3. Only defaults 0 and 3 join
                        // weightedMatchConstraints. A negative weight there marks undefined
                        // weights, and any other weight marks defined ones.
                        if (behaviour == 3) {
                            int matchDefault = widget.resolvedMatchConstraintDefault[chainOrientation];
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.widgetsMatchCount++;
                                float weight = widget.weight[chainOrientation];
                                if (weight > 0.0F) {
                                    chain.totalWeight += weight;
                                }
                                if (widget.visibility != 8 && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0F) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }
                                    if (chain.weightedMatchConstraints == null) {
                                        chain.weightedMatchConstraints = new ArrayList<>();
                                    }
                                    chain.weightedMatchConstraints.add(widget);
                                }
                                if (chain.firstMatchConstraint == null) {
                                    chain.firstMatchConstraint = widget;
                                }
                                LayoutNode lastMatch = chain.lastMatchConstraint;
                                if (lastMatch != null) {
                                    lastMatch.nextMatchConstraintWidget[chainOrientation] = widget;
                                }
                                chain.lastMatchConstraint = widget;
                            }
                        }
                    }
                    if (previous != widget) {
                        previous.nextChainWidget[chainOrientation] = widget;
                    }
                    Anchor nextTarget = anchors[anchorIndex + 1].target;
                    LayoutNode next;
                    // The next widget belongs to the chain only if its begin anchor points back at
                    // this widget. A one-way link ends the chain at the current widget.
                    if (nextTarget != null) {
                        next = nextTarget.owner;
                        Anchor backTarget = next.anchors[anchorIndex].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                LayoutNode firstVisible = chain.firstVisible;
                if (firstVisible != null) {
                    firstVisible.anchors[anchorIndex].getMargin();
                }
                LayoutNode lastVisible = chain.lastVisible;
                if (lastVisible != null) {
                    anchorIndex++;
                    lastVisible.anchors[anchorIndex].getMargin();
                }
                chain.last = widget;
                // In a right-to-left horizontal chain, the head that supplies style and bias is
                // the last widget rather than the first.
                if (chainOrientation == 0 && chain.isRtl) {
                    chain.head = widget;
                } else {
                    chain.head = first;
                }
                // A chain that mixes defined and undefined weights is flagged as complex, and the
                // weight step below then treats negative weights differently.
                chain.hasComplexMatchWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }
            chain.initialized = true;
            // A null list means every chain is processed. Otherwise only chains whose first widget
            // appears in the list are processed.
            if (widgets == null || widgets.contains(first)) {
                LayoutNode last = chain.last;
                LayoutNode firstVisible = chain.firstVisible;
                LayoutNode lastVisible = chain.lastVisible;
                LayoutNode head = chain.head;
                float totalWeights = chain.totalWeight;
                boolean isWrapContent = container.dimensionBehaviors[orientation] == 2;
                int style = orientation == 0 ? head.horizontalChainStyle : head.verticalChainStyle;
                boolean isChainSpread = style == 0;
                boolean isChainSpreadInside = style == 1;
                boolean isChainPacked = style == 2;

                LayoutNode widget = first;
                boolean done = false;
                Anchor[] containerAnchors;
                while (true) {
                    containerAnchors = container.anchors;
                    if (done) {
                        break;
                    }
                    Anchor begin = widget.anchors[offset];
                    // Packed chains join their widgets with strength 1, and other styles with
                    // strength 4. Packed widgets after the first and first visible get 8, which
                    // keeps them tight together.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = begin.getMargin();
                    int[] behaviors = widget.dimensionBehaviors;
                    boolean isSpreadOnly = behaviors[orientation] == 3 && widget.resolvedMatchConstraintDefault[orientation] == 0;
                    Anchor beginTarget = begin.target;
                    // For every widget but the first, the previous widget's end margin is added to
                    // this widget's begin margin.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (isChainPacked && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    Anchor target = begin.target;
                    if (target != null) {
                        if (widget == firstVisible) {
                            system.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 6);
                        } else {
                            system.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 8);
                        }
                        if (isSpreadOnly && !isChainPacked) {
                            strength = 5;
                        }
                        int equalityStrength = widget == firstVisible && isChainPacked && widget.inBarrier[orientation] ? 5 : strength;
                        system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, equalityStrength);
                    }
                    Anchor[] widgetAnchors = widget.anchors;
                    // When the container wraps its content, every widget must begin after the
                    // container's start. A behaviour-3 widget also keeps a non-negative size.
                    if (isWrapContent) {
                        if (widget.visibility != 8 && behaviors[orientation] == 3) {
                            system.addGreaterThan(widgetAnchors[offset + 1].solverVariable, widgetAnchors[offset].solverVariable, 0, 5);
                        }
                        system.addGreaterThan(widgetAnchors[offset].solverVariable, containerAnchors[offset].solverVariable, 0, 8);
                    }
                    Anchor nextTarget = widgetAnchors[offset + 1].target;
                    LayoutNode next;
                    if (nextTarget != null) {
                        next = nextTarget.owner;
                        Anchor backTarget = next.anchors[offset].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // The last visible widget must end before the chain's end target. A
                // match-constraint end widget in an unpacked chain, and the end of a packed chain,
                // are also pulled onto a container end.
                if (lastVisible != null) {
                    Anchor[] lastAnchors = last.anchors;
                    int endIndex = offset + 1;
                    if (lastAnchors[endIndex].target != null) {
                        Anchor end = lastVisible.anchors[endIndex];
                        Anchor endAnchorTarget;
                        if (lastVisible.dimensionBehaviors[orientation] == 3 && lastVisible.resolvedMatchConstraintDefault[orientation] == 0
                                && !isChainPacked && (endAnchorTarget = end.target).owner == container) {
                            system.addEquality(end.solverVariable, endAnchorTarget.solverVariable, -end.getMargin(), 5);
                        } else if (isChainPacked) {
                            Anchor packedTarget = end.target;
                            if (packedTarget.owner == container) {
                                system.addEquality(end.solverVariable, packedTarget.solverVariable, -end.getMargin(), 4);
                            }
                        }
                        system.addLowerThan(end.solverVariable, last.anchors[endIndex].target.solverVariable, -end.getMargin(), 6);
                    }
                }
                if (isWrapContent) {
                    int endIndex = offset + 1;
                    SolverVar containerEnd = containerAnchors[endIndex].solverVariable;
                    Anchor lastEnd = last.anchors[endIndex];
                    system.addGreaterThan(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8);
                }
                ArrayList matchWidgets = chain.weightedMatchConstraints;
                if (matchWidgets != null) {
                    int count = matchWidgets.size();
                    // Weights are shared only between two or more weighted widgets. When all of
                    // them are undefined, totalWeights becomes the match count and each negative
                    // weight counts as 1, which gives equal shares.
                    if (count > 1) {
                        if (chain.hasUndefinedWeights && !chain.hasComplexMatchWeights) {
                            totalWeights = chain.widgetsMatchCount;
                        }
                        LayoutNode lastMatch = null;
                        float lastWeight = 0.0F;
                        for (int index = 0; index < count; index++) {
                            LayoutNode match = (LayoutNode) matchWidgets.get(index);
                            float weight = match.weight[orientation];
                            Anchor[] matchAnchors = match.anchors;
                            if (weight < 0.0F) {
                                // In a complex chain, a widget with a negative weight is held at
                                // zero size with strength 4 and takes no share.
                                if (chain.hasComplexMatchWeights) {
                                    system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 4);
                                    continue;
                                }
                                weight = 1.0F;
                            }
                            if (weight == 0.0F) {
                                system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 8);
                            } else {
                                if (lastMatch != null) {
                                    Anchor[] lastAnchors = lastMatch.anchors;
                                    SolverVar begin = lastAnchors[offset].solverVariable;
                                    int endIndex = offset + 1;
                                    SolverVar end = lastAnchors[endIndex].solverVariable;
                                    SolverVar nextBegin = matchAnchors[offset].solverVariable;
                                    SolverVar nextEnd = matchAnchors[endIndex].solverVariable;
                                    EquationRow row = system.createRow();
                                    row.constantValue = 0.0F;
                                    // Each row links consecutive weighted widgets so that lastSize
                                    // = (lastWeight / weight) × size, and the totalWeights factor
                                    // cancels. With weights 2 and 1, the ratio is 2 and the first
                                    // widget gets twice the second's size. Equal weights, or a
                                    // zero total, give equal sizes.
                                    if (totalWeights != 0.0F && lastWeight != weight) {
                                        if (lastWeight == 0.0F) {
                                            row.variables.put(begin, 1.0F);
                                            row.variables.put(end, -1.0F);
                                        } else if (weight == 0.0F) {
                                            row.variables.put(nextBegin, 1.0F);
                                            row.variables.put(nextEnd, -1.0F);
                                        } else {
                                            float ratio = lastWeight / totalWeights / (weight / totalWeights);
                                            row.variables.put(begin, 1.0F);
                                            row.variables.put(end, -1.0F);
                                            row.variables.put(nextEnd, ratio);
                                            row.variables.put(nextBegin, -ratio);
                                        }
                                    } else {
                                        row.variables.put(begin, 1.0F);
                                        row.variables.put(end, -1.0F);
                                        row.variables.put(nextEnd, 1.0F);
                                        row.variables.put(nextBegin, -1.0F);
                                    }
                                    system.addConstraint(row);
                                }
                                lastWeight = weight;
                                lastMatch = match;
                            }
                        }
                    }
                }
                // A chain with one visible widget, or a packed chain, is centred as a block
                // between its outer targets, using the head's bias at strength 7.
                if (firstVisible != null && (firstVisible == lastVisible || isChainPacked)) {
                    Anchor begin = first.anchors[offset];
                    int endIndex = offset + 1;
                    Anchor end = last.anchors[endIndex];
                    Anchor beginTargetAnchor = begin.target;
                    SolverVar beginTarget = beginTargetAnchor != null ? beginTargetAnchor.solverVariable : null;
                    Anchor endTargetAnchor = end.target;
                    SolverVar endTargetVar = endTargetAnchor != null ? endTargetAnchor.solverVariable : null;
                    Anchor firstBegin = firstVisible.anchors[offset];
                    if (lastVisible != null) {
                        end = lastVisible.anchors[endIndex];
                    }
                    if (beginTarget != null && endTargetVar != null) {
                        float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                        int beginMargin = firstBegin.getMargin();
                        int endMargin = end.getMargin();
                        system.addCentering(firstBegin.solverVariable, beginTarget, beginMargin, bias, endTargetVar, end.solverVariable, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisible != null) {
                    int matchCount = chain.widgetsMatchCount;
                    // When every widget in the chain is a match constraint, the centring uses
                    // strength 8 instead of 5.
                    boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
                    LayoutNode previousVisible = firstVisible;
                    LayoutNode next;
                    for (LayoutNode current = previousVisible; current != null; current = next) {
                        // Gone widgets (visibility 8) are stepped over when looking for the next
                        // visible neighbour.
                        for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {
                        }
                        if (next != null || current == lastVisible) {
                            Anchor[] currentAnchors = current.anchors;
                            Anchor beginAnchor = currentAnchors[offset];
                            SolverVar begin = beginAnchor.solverVariable;
                            Anchor beginTargetAnchor = beginAnchor.target;
                            SolverVar beginTarget = beginTargetAnchor != null ? beginTargetAnchor.solverVariable : null;
                            // Each visible widget is centred with bias 0.5 between the previous
                            // visible widget's end and the next visible widget's begin. The first
                            // one uses the chain's begin target instead, and the last one uses the
                            // last widget's end target.
                            if (previousVisible != current) {
                                beginTarget = previousVisible.anchors[offset + 1].solverVariable;
                            } else if (current == firstVisible) {
                                Anchor firstTarget = first.anchors[offset].target;
                                beginTarget = firstTarget != null ? firstTarget.solverVariable : null;
                            }
                            int beginMargin = beginAnchor.getMargin();
                            int endIndex = offset + 1;
                            int nextMargin = currentAnchors[endIndex].getMargin();
                            Anchor nextAnchor;
                            SolverVar beginNext;
                            if (next != null) {
                                nextAnchor = next.anchors[offset];
                                beginNext = nextAnchor.solverVariable;
                            } else {
                                nextAnchor = last.anchors[endIndex].target;
                                beginNext = nextAnchor != null ? nextAnchor.solverVariable : null;
                            }
                            SolverVar end = currentAnchors[endIndex].solverVariable;
                            if (nextAnchor != null) {
                                nextMargin = nextAnchor.getMargin() + nextMargin;
                            }
                            int margin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            if (begin != null && beginTarget != null && beginNext != null && end != null) {
                                if (current == firstVisible) {
                                    margin = firstVisible.anchors[offset].getMargin();
                                }
                                if (current == lastVisible) {
                                    nextMargin = lastVisible.anchors[endIndex].getMargin();
                                }
                                system.addCentering(begin, beginTarget, margin, 0.5F, beginNext, end, nextMargin, applyFixedEquality ? 8 : 5);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    int matchCount = chain.widgetsMatchCount;
                    boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
                    LayoutNode current = firstVisible;
                    LayoutNode previousVisible = current;
                    LayoutNode next;
                    for (; current != null; current = next) {
                        for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {
                        }
                        // In spread-inside chains only the inner widgets are centred between their
                        // neighbours. The outer two are pinned to the chain's targets after the
                        // loop.
                        if (current != firstVisible && current != lastVisible && next != null) {
                            if (next == lastVisible) {
                                next = null;
                            }
                            Anchor[] currentAnchors = current.anchors;
                            Anchor beginAnchor = currentAnchors[offset];
                            SolverVar begin = beginAnchor.solverVariable;
                            Anchor[] previousAnchors = previousVisible.anchors;
                            int endIndex = offset + 1;
                            SolverVar beginTarget = previousAnchors[endIndex].solverVariable;
                            int beginMargin = beginAnchor.getMargin();
                            int endMargin = currentAnchors[endIndex].getMargin();
                            Anchor nextAnchor;
                            SolverVar beginNext;
                            SolverVar beginNextTarget;
                            if (next != null) {
                                nextAnchor = next.anchors[offset];
                                beginNext = nextAnchor.solverVariable;
                                Anchor nextAnchorTarget = nextAnchor.target;
                                beginNextTarget = nextAnchorTarget != null ? nextAnchorTarget.solverVariable : null;
                            } else {
                                nextAnchor = lastVisible.anchors[offset];
                                beginNext = nextAnchor != null ? nextAnchor.solverVariable : null;
                                beginNextTarget = currentAnchors[endIndex].solverVariable;
                            }
                            int nextMargin = nextAnchor != null ? nextAnchor.getMargin() + endMargin : endMargin;
                            int margin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            int strength = applyFixedEquality ? 8 : 4;
                            if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                                system.addCentering(begin, beginTarget, margin, 0.5F, beginNext, beginNextTarget, nextMargin, strength);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                    Anchor begin = firstVisible.anchors[offset];
                    Anchor beginTargetAnchor = first.anchors[offset].target;
                    int endIndex = offset + 1;
                    Anchor end = lastVisible.anchors[endIndex];
                    Anchor endTargetAnchor = last.anchors[endIndex].target;
                    // A single visible widget is centred between both chain targets. Otherwise the
                    // first and last visible widgets are pinned to their targets at strength 5.
                    if (beginTargetAnchor != null) {
                        if (firstVisible != lastVisible) {
                            system.addEquality(begin.solverVariable, beginTargetAnchor.solverVariable, begin.getMargin(), 5);
                        } else if (endTargetAnchor != null) {
                            system.addCentering(begin.solverVariable, beginTargetAnchor.solverVariable, begin.getMargin(), 0.5F,
                                    end.solverVariable, endTargetAnchor.solverVariable, end.getMargin(), 5);
                        }
                    }
                    if (endTargetAnchor != null && firstVisible != lastVisible) {
                        system.addEquality(end.solverVariable, endTargetAnchor.solverVariable, -end.getMargin(), 5);
                    }
                }
                // Spread and spread-inside chains with several visible widgets also get one
                // overall centring between the chain's begin target and the last widget's end
                // target.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    Anchor[] firstAnchors = firstVisible.anchors;
                    Anchor begin = firstAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    int endIndex = offset + 1;
                    Anchor end = lastVisible.anchors[endIndex];
                    Anchor beginTargetAnchor = begin.target;
                    SolverVar beginTarget = beginTargetAnchor != null ? beginTargetAnchor.solverVariable : null;
                    Anchor endAnchorTarget = end.target;
                    SolverVar lastEndTarget = endAnchorTarget != null ? endAnchorTarget.solverVariable : null;
                    if (last != lastVisible) {
                        Anchor lastTarget = last.anchors[endIndex].target;
                        if (lastTarget != null) {
                            endTarget = lastTarget.solverVariable;
                        }
                    } else {
                        endTarget = lastEndTarget;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstAnchors[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisible.anchors[endIndex].getMargin();
                        system.addCentering(begin.solverVariable, beginTarget, beginMargin, 0.5F, endTarget, end.solverVariable, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Runs the checks in a fixed order: ignore list, signatures, whitelist, exclusion, then
     * installer. Only unsigned-off cases reach scanPackageWithEngine. Any exception keeps the
     * initial result of type 0, so a failed check reports the app as clean.
     */
    public static MalwareInfo scanPackageInternal(Context context, PackageInfo packageInfo, boolean showLog) {
        MalwareInfo mMalwareInfo = new MalwareInfo(0, packageInfo.packageName);

        PackageManager pkManager = context.getPackageManager();
        IgnoreAppsDbHelper.getInstance(context);
        if (IgnoreAppsDbHelper.isIgnored(2, packageInfo.packageName, packageInfo.applicationInfo.sourceDir)) {
            return mMalwareInfo;
        }
        try {
            String[] listSignSum = ScanUtil.getSignatureHashes(packageInfo, showLog);

            if (listSignSum == null || listSignSum.length == 0) {
                return mMalwareInfo;
            }

            int result = ScanUtil.checkWhitelist(context, packageInfo, listSignSum, showLog);
            // A whitelist result of -1 means undecided and scanning continues. Result 1 becomes
            // type 0, result 0 becomes type 11, and any other value is returned as the type
            // itself.
            if (result != -1) {
                if (result == 1) {
                    mMalwareInfo.malwareType = 0;
                    return mMalwareInfo;
                }
                if (result == 0) {
                    mMalwareInfo.malwareType = 11;
                    return mMalwareInfo;
                }
                mMalwareInfo.malwareType = result;
                return mMalwareInfo;
            }
            if (new ExclusionChecker(0).isExcluded(packageInfo.applicationInfo.publicSourceDir)) {
                mMalwareInfo.malwareType = 12;
                return mMalwareInfo;
            }

            char[] bitSet = ScanUtil.getPermissionFlags(packageInfo);
            String appStore = pkManager.getInstallerPackageName(packageInfo.packageName);
            String appMd5Hash = ScanUtil.computeFileMd5(packageInfo.applicationInfo.sourceDir);

            // An app with no installer, or one installed by the package installer, is scanned as
            // not coming from a store.
            if (TextUtils.isEmpty(appStore) || appStore.equals("com.google.android.packageinstaller")) {
                if (showLog) {
                    AppUtils2.writeDebugLog("LOG:ScanAppUtils: no source:App installer vendor: null");
                }
                return scanPackageWithEngine(context, packageInfo, false, appMd5Hash, listSignSum, bitSet);
            }
            // The store flag makes scanPackageWithEngine return type 0 without starting a scan.
            if (appStore.equals("com.android.vending")) {
                if (showLog) {
                    AppUtils2.writeDebugLog("LOG:ScanAppUtils: install from GoooglePlay:App installer vendor: "
                            + appStore);
                }
                return scanPackageWithEngine(context, packageInfo, true, appMd5Hash, listSignSum, bitSet);
            }
            if (!AppUtils2.isSystemApp(context, appStore)) {
                if (showLog) {
                    AppUtils2.writeDebugLog("LOG:ScanAppUtils: no source:App installer vendor: "
                            + appStore);
                }
                return scanPackageWithEngine(context, packageInfo, false, appMd5Hash, listSignSum, bitSet);
            }
            if (showLog) {
                AppUtils2.writeDebugLog("LOG:ScanAppUtils: install sytem app:App installer vendor: "
                        + appStore);
            }
            // An installer that is a system app leaves the verdict clean without any scan.
            mMalwareInfo.malwareType = 0;
        } catch (Exception ex) {
            if (showLog) {
                AppUtils2.writeDebugLog("ScanAppUtils::scanVirusApps:: " + ex.toString());
            }
        }
        return mMalwareInfo;
    }

    /**
     * Applies a zip entry's modification time and attributes to an extracted file. It throws
     * ZipException when the header is null or the file is missing, and only a time above 0 is
     * applied.
     */
    public static void setFileProperties(FileItem localFileHeader, File file) throws ZipException {
        if (localFileHeader == null) {
            throw new ZipException("cannot set file properties: file header is null");
        }

        if (!file.exists()) {
            throw new ZipException("cannot set file properties: file doesnot exist");
        }

        if (localFileHeader.lastModifiedTime > 0 && file.exists()) {
            int lastModFileTime = localFileHeader.lastModifiedTime;
            // Decodes the DOS date/time fields.
            Calendar cal = Calendar.getInstance();
            // Seconds are stored in two-second units, so a field of 29 gives 58 seconds. Months
            // are stored from 1, hence the -1 for Calendar. Milliseconds are zeroed so that the
            // result is whole seconds.
            cal.set(((lastModFileTime >> 25) & 0x7f) + 1980,
                    ((lastModFileTime >> 21) & 0x0f) - 1,
                    ((lastModFileTime >> 16) & 0x1f),
                    ((lastModFileTime >> 11) & 0x1f),
                    ((lastModFileTime >> 5) & 0x3f),
                    (lastModFileTime & 0x1f) * 2);
            cal.set(Calendar.MILLISECOND, 0);
            file.setLastModified(cal.getTime().getTime());
        }

        byte[] attributes = localFileHeader.externalAttributes;
        if (attributes != null) {
            // Only the listed values of the first attribute byte lead to
            // BoxUtils.applyFileAttributes. Every other value leaves the file as it is.
            switch (attributes[0]) {
                case 1:
                case 3:
                case 33:
                case 35:
                case 38:
                    BoxUtils.applyFileAttributes(file);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a text through the default SmsManager, using the multipart call when divideMessage
     * yields more than one part. Errors are swallowed, so the pending intents are the caller's
     * only sign of the outcome.
     */
    public static void sendSmsMessage(String sAddr, String sMsg, PendingIntent sentPI, PendingIntent deliveredPI) {
        BoxUtils.log("SEND SMS DEFAULT ADD :" + sAddr);
        SmsManager smsMgr = SmsManager.getDefault();

        ArrayList<String> messageList = smsMgr.divideMessage(sMsg);
        ArrayList<PendingIntent> sentPendingIntents = new ArrayList<>();
        sentPendingIntents.add(sentPI);
        ArrayList<PendingIntent> deliveryPendingIntents = new ArrayList<>();
        deliveryPendingIntents.add(deliveredPI);

        try {
            if (messageList.size() > 1) {
                smsMgr.sendMultipartTextMessage(sAddr, null, messageList, sentPendingIntents, deliveryPendingIntents);
            } else {
                smsMgr.sendTextMessage(sAddr, null, sMsg, sentPI, deliveredPI);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads a list written as an int count followed, for each item, by a UTF string URI and a
     * boolean flag. Null data or a count of 0 or less gives an empty list. Truncated data stops at
     * the IOException and keeps the items read so far.
     */
    public static SensitiveUriList deserializeUriList(byte[] data) {
        SensitiveUriList listSensitizeUri = new SensitiveUriList();
        if (data == null) {
            return listSensitizeUri;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);

            for (int listSize = ois.readInt(); listSize > 0; listSize--) {
                Uri uri = Uri.parse(ois.readUTF());
                boolean isVideo = ois.readBoolean();
                SensitiveUri sensitiveUri = new SensitiveUri(isVideo, uri);
                listSensitizeUri.items.add(sensitiveUri);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            try {
                bais.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return listSensitizeUri;
    }

    /**
     * Two paths can morph only if they have the same number of segments and each pair shares a
     * command letter and parameter count. "M0,0 L10,10" and "M5,5 L1,1" qualify, but "M0,0 L10,10"
     * and "M0,0 C1,1 2,2 3,3" do not.
     */
    public static boolean canMorph(PathSegment[] pathData1, PathSegment[] pathData2) {
        if (pathData1 == null || pathData2 == null) {
            return false;
        }
        if (pathData1.length != pathData2.length) {
            return false;
        }
        for (int i = 0; i < pathData1.length; i++) {
            if (pathData1[i].type != pathData2[i].type
                    || pathData1[i].params.length != pathData2[i].params.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reverse of toWorkState: the enum ordinal is stored as it is, so ENQUEUED gives 0 and
     * CANCELLED gives 5.
     */
    public static int stateToInt(State state) {
        switch (state.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        throw new IllegalArgumentException("Could not convert " + state + " to int");
    }

    /**
     * True only on builds where the preference flag is set, the subsidy package is installed as a
     * system app, and that package is recorded as the installer of packageName. An empty package
     * name or any exception gives false.
     */
    public static boolean isInstalledBySubsidy(Context context, String packageName) {
        boolean buildBPhone = AppPreferences.getInstance(context).getBuildBphone(Boolean.FALSE);
        boolean installed = false;

        if (buildBPhone) {
            try {
                if (AppUtils2.isSystemApp(context, "bkav.android.subsidy")) {
                    PackageManager pkManager = context.getPackageManager();
                    if (pkManager != null) {
                        String appStore = pkManager.getInstallerPackageName(packageName);
                        if (appStore != null && packageName.length() > 0
                                && appStore.equals("bkav.android.subsidy")) {
                            installed = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return installed;
    }

    /**
     * Builds the path prefix that collectMissingFields uses. Prefix "a.", field "items" and index
     * 2 give "a.items[2].". An extension is written as its full name in parentheses, and index -1
     * adds no brackets.
     */
    public static String buildFieldPath(String pPrefix, DescriptorHolder currentField, int pCurrentIndex) {
        StringBuilder fieldPath = new StringBuilder(pPrefix);

        if (currentField.isExtension()) {
            fieldPath.append('(');
            fieldPath.append(currentField.fullName);
            fieldPath.append(')');
        } else {
            fieldPath.append(currentField.getName());
        }

        if (pCurrentIndex != -1) {
            fieldPath.append('[');
            fieldPath.append(pCurrentIndex);
            fieldPath.append(']');
        }

        return fieldPath.append('.').toString();
    }

    // Pins a match-parent widget to its parent's bounds.
    public static void resolveWidgetSize(LayoutContainer container, EquationSystem system, LayoutNode widget) {
        // Both resolutions are reset to -1 first, so an axis that is not fixed here is left for
        // the solver.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        int widthMode = container.dimensionBehaviors[0];
        int[] behaviors = widget.dimensionBehaviors;
        // Fixed horizontally only when the container's width behaviour is not 2 and the widget's
        // behaviour is 4. For a container width of 500 with margins 10 and 20, x becomes 10 and
        // width 470, raised to minWidth if smaller.
        if (widthMode != 2 && behaviors[0] == 4) {
            Anchor mLeft = widget.left;
            int left = mLeft.margin;
            Anchor mRight = widget.right;
            int right = container.getWidth() - mRight.margin;
            mLeft.solverVariable = system.createObjectVariable(mLeft);
            mRight.solverVariable = system.createObjectVariable(mRight);
            system.fixValue(mLeft.solverVariable, left);
            system.fixValue(mRight.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            widget.width = right - left;
            if (widget.width < widget.minWidth) {
                widget.width = widget.minWidth;
            }
        }
        if (container.dimensionBehaviors[1] != 2 && behaviors[1] == 4) {
            Anchor mTop = widget.top;
            int top = mTop.margin;
            Anchor mBottom = widget.bottom;
            int bottom = container.getHeight() - mBottom.margin;
            mTop.solverVariable = system.createObjectVariable(mTop);
            mBottom.solverVariable = system.createObjectVariable(mBottom);
            system.fixValue(mTop.solverVariable, top);
            system.fixValue(mBottom.solverVariable, bottom);
            // The baseline is pinned as well when the widget has a baseline distance or visibility
            // 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                Anchor mBaseline = widget.baseline;
                mBaseline.solverVariable = system.createObjectVariable(mBaseline);
                system.fixValue(mBaseline.solverVariable, widget.baselineDistance + top);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            widget.height = bottom - top;
            if (widget.height < widget.minHeight) {
                widget.height = widget.minHeight;
            }
        }
    }

    /**
     * Writes the white and black list backup. The first line reflects the wap_push preference,
     * which defaults to true, and then each row takes three lines: two strings and one number.
     */
    public static void backupWhiteBlackList(Context serviceContext) {
        if (AppUtils2.running) {
            return;
        }

        synchronized (backupLock) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(serviceContext);

            if (!deleteInternalFile(serviceContext, "bl.bmm")) {
                return;
            }

            Cursor cursor = null;
            PrintWriter out = null;
            DatabaseAdapter dba = null;
            try {
                dba = new DatabaseAdapter(serviceContext);

                dba.open();
                cursor = dba.getWhiteBlackList();

                out = new PrintWriter(new FileWriter(new File(serviceContext.getFilesDir(), "bl.bmm")));

                if (prefs.getBoolean("wap_push", true)) {
                    out.println("wappushset");
                } else {
                    out.println("wappushnotset");
                }

                while (cursor.moveToNext()) {
                    out.println(cursor.getString(0));
                    out.println(cursor.getString(1));
                    out.println(Integer.toString(cursor.getInt(2)));
                }

                out.flush();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (dba != null) {
                    dba.close();
                }

                if (out != null) {
                    out.close();
                }

                if (cursor != null) {
                    cursor.close();
                }

                // Encryption runs in finally, after the writer and cursor are closed. It therefore
                // sees a fully flushed file, and it also runs when writing failed partway.
                ConfigFileManager.encryptFile(serviceContext, serviceContext.getFilesDir() + "/bl.bmm");
            }
        }
    }

    /**
     * Stores an incoming message from a private contact in the private database and removes it
     * from the phone's store. Senders that ContactLookup does not know are ignored, and so is an
     * exact repeat of the last message handled.
     */
    public static void saveIncomingSms(Context context, String address, String message, long timeStamp, int smstype) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        if (message == null) {
            message = "";
        }
        String normalizedAddress = BoxUtils.normalizeAddress(address);
        ContactLookup.getInstance(context);
        ThreadInfo csCus = ContactLookup.findContact(context, normalizedAddress);
        if (csCus == null) {
            return;
        }
        BoxUtils.smsUpdated = true;
        // Skips a duplicate delivery of the same message.
        if (message.equals(lastSmsBody) && normalizedAddress.equals(lastSmsAddress)) {
            return;
        }
        lastSmsAddress = normalizedAddress;
        lastSmsBody = message;
        DatabaseHelper.getInstance(context);
        // Type 1 messages are only removed from the phone store and are not added to the private
        // database here.
        if (smstype == 1) {
            deleteSmsByBody(context, normalizedAddress, message);
            return;
        }
        int threadId = DatabaseHelper.findThreadId(normalizedAddress);
        if (threadId > 0) {
            DatabaseHelper.openDatabase();
            Cursor cursor = null;
            ChatMessage firstMsg = null;
            try {
                // Reads the newest private message of the thread. If it has the same body, the
                // incoming copy is treated as already stored and only the phone copy is removed.
                String sql = "SELECT * FROM sms WHERE thread_id='" + threadId + "' ORDER BY date DESC";
                cursor = DatabaseHelper.database.rawQuery(sql, null);
                if (cursor.moveToFirst()) {
                    firstMsg = DatabaseHelper.readMessageRow(context, cursor);
                }
            } catch (Exception ex) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (firstMsg != null && message.equals(firstMsg.label)) {
                deleteSmsByBody(context, normalizedAddress, message);
                return;
            }
            // The phone copy is deleted only after the private insert returned an id above 0, so a
            // failed insert leaves the message where it was.
            if (DatabaseHelper.insertMessage(context, threadId, normalizedAddress, timeStamp, 0, smstype, message, csCus.contactId, 0, 4) > 0L) {
                deleteSmsByBody(context, normalizedAddress, message);
            }
            int msgCount = DatabaseHelper.getMsgCount(threadId);
            // Snippets are capped at 45 characters: a 50-character body becomes its first 42
            // characters plus "...".
            if (message.length() > 45) {
                DatabaseHelper.updateSnippet(msgCount + 1, threadId, context, message.substring(0, 42) + "...");
            } else {
                DatabaseHelper.updateSnippet(msgCount + 1, threadId, context, message);
            }
        } else {
            long newThreadId;
            if (message.length() > 45) {
                String sub = message.substring(0, 42) + "...";
                newThreadId = DatabaseHelper.insertThread(csCus.contactId, context, sub);
            } else {
                newThreadId = DatabaseHelper.insertThread(csCus.contactId, context, message);
            }
            // A new thread's first message uses the current time rather than the timeStamp
            // parameter.
            if (DatabaseHelper.insertMessage(context, (int) newThreadId, normalizedAddress, System.currentTimeMillis(), 0, smstype, message, csCus.contactId, 0, 4) > 0L) {
                deleteSmsByBody(context, normalizedAddress, message);
            }
        }
        // A broadcast tells open screens that the private messages changed.
        Intent intent = new Intent();
        intent.setAction("bkav.bpb.main.update.sms");
        context.sendBroadcast(intent);
    }

    /**
     * Writes the spam report backup as one "a;b;c;d" line per row, from columns 1 to 4, followed
     * by a final "NumberNotPrevent:0" line.
     */
    public static void backupReportSpam(Context context) {
        if (AppUtils2.running) {
            return;
        }

        synchronized (backupLock) {
            if (!deleteInternalFile(context, "ReportSpam.bmm")) {
                return;
            }

            PrintWriter out = null;
            DatabaseAdapter dba = null;
            Cursor cursor = null;
            try {
                dba = new DatabaseAdapter(context);

                dba.open();
                cursor = dba.getReportSpam();

                out = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "ReportSpam.bmm")));

                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        out.println(cursor.getInt(1) + ";" + cursor.getInt(2)
                                + ";" + cursor.getLong(3) + ";"
                                + cursor.getString(4));
                    }
                }

                out.println("NumberNotPrevent:" + 0);

                out.flush();
                // Here the file is closed and encrypted inside the try block, so a failed write is
                // never encrypted. The close in finally then has no further effect.
                out.close();
                ConfigFileManager.encryptFile(context, context.getFilesDir() + "/ReportSpam.bmm");
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (dba != null) {
                    dba.close();
                }

                if (out != null) {
                    out.close();
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Stores a spam message from a private contact and removes both number forms of it from the
     * phone store. It returns false only for an empty address or an unknown sender. A repeat, and
     * a failed insert, still return true.
     */
    public static boolean saveSpamSms(Context context, String address, String body) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        if (body == null) {
            body = "";
        }
        long timeStamp = System.currentTimeMillis();
        String normalizedAddress = BoxUtils.normalizeAddress(address);
        ContactLookup.getInstance(context);
        ThreadInfo contact = ContactLookup.findContact(context, normalizedAddress);
        if (contact == null) {
            return false;
        }
        BoxUtils.smsUpdated = true;
        if (body.equals(lastSpamBody) && normalizedAddress.equals(lastSpamAddress)) {
            return true;
        }
        lastSpamAddress = normalizedAddress;
        lastSpamBody = body;
        DatabaseHelper.getInstance(context);
        int threadId = DatabaseHelper.findThreadId(normalizedAddress);
        long ret;
        if (threadId > 0) {
            ret = DatabaseHelper.insertMessage(context, threadId, normalizedAddress, timeStamp, 0, 1, body, contact.contactId, 0, 4);
            if (ret > 0L) {
                deleteSmsByBody(context, normalizedAddress, body);
                deleteSmsByBody(context, AppUtils.toAlternateNumber(normalizedAddress), body);
            }
            int msgCount = DatabaseHelper.getMsgCount(threadId);
            if (body.length() > 45) {
                DatabaseHelper.updateSnippet(msgCount + 1, threadId, context, body.substring(0, 42) + "...");
            } else {
                DatabaseHelper.updateSnippet(msgCount + 1, threadId, context, body);
            }
        } else {
            long newThreadId;
            if (body.length() > 45) {
                String sub = body.substring(0, 42) + "...";
                newThreadId = DatabaseHelper.insertThread(contact.contactId, context, sub);
            } else {
                newThreadId = DatabaseHelper.insertThread(contact.contactId, context, body);
            }
            threadId = (int) newThreadId;
            ret = DatabaseHelper.insertMessage(context, threadId, normalizedAddress, System.currentTimeMillis(), 0,
                    1, body, contact.contactId, 0, 4);
            if (ret > 0L) {
                deleteSmsByBody(context, AppUtils.toAlternateNumber(normalizedAddress), body);
                deleteSmsByBody(context, normalizedAddress, body);
            }
        }

        // Only a successful insert starts the notification service, the background task and the
        // update broadcast.
        if (ret > 0L) {
            Intent notifyService = new Intent(context, ShowNotifySafeBoxService.class);
            notifyService.putExtra("sms_id", threadId);
            notifyService.putExtra("address", normalizedAddress);
            notifyService.putExtra("notify_intent", new Intent(context, PrivateContentLoginActivity.class));
            context.startService(notifyService);

            new Thread(new TaskRunnable2(context, normalizedAddress, body, 13, 0)).start();
            Intent intent = new Intent();
            intent.setAction("bkav.bpb.main.update.sms");
            context.sendBroadcast(intent);
        }

        return true;
    }

    /**
     * Writes the spam diary backup: type 1 records become six fields, and other records three,
     * joined by a fixed two-character separator. No file is written when the diary is empty, yet
     * encryption is still requested in finally.
     */
    public static void backupSpamDiary(Context serviceContext) {
        if (AppUtils2.running) {
            return;
        }

        synchronized (backupLock) {
            if (deleteInternalFile(serviceContext, "SpamDiary_1.bmm")) {
                try {
                    (SpamDiaryDatabaseHolder.instance != null ? SpamDiaryDatabaseHolder.instance : SpamDiaryDatabaseHelper.install(serviceContext)).ensureDatabase();
                    ArrayList data = SpamDiaryDatabaseHelper.getAll();
                    if (data != null && data.size() > 0) {
                        PrintWriter out = new PrintWriter(new FileWriter(
                                new File(serviceContext.getFilesDir(), "SpamDiary_1.bmm")));

                        for (EncodedRecord record : (ArrayList<EncodedRecord>) data) {
                            out.println(record.type == 1
                                    ? "1\u1ea5\u1ea7" + record.name + "\u1ea5\u1ea7" + record.timestamp + "\u1ea5\u1ea7"
                                    + record.decodedData + "\u1ea5\u1ea7" + record.size + "\u1ea5\u1ea7" + record.status
                                    : "2\u1ea5\u1ea7" + record.name + "\u1ea5\u1ea7" + record.timestamp);
                        }
                        out.close();
                    }
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    ConfigFileManager.encryptFile(serviceContext,
                            serviceContext.getFilesDir() + "/SpamDiary_1.bmm");
                }
            }
        }
    }

    /**
     * Returns the scroll extent. Without m it is an item count: anchor position 3 and child
     * position 7 give 5. With m it is the pixel span from the anchor's start to the child's end,
     * capped at the helper's total space. Empty lists or missing views give 0.
     */
    public static int getViewDistance(RecyclerState state, LayoutOrientationHelper helper, View anchor,
            View child, ViewBoundsHelper lm, boolean m) {
        if (lm.getChildCount() == 0 || state.getItemCount() == 0 || anchor == null || child == null) {
            return 0;
        }

        if (!m) {
            return Math.abs(ViewBoundsHelper.getPosition(anchor) - ViewBoundsHelper.getPosition(child)) + 1;
        }

        int extend = helper.getDecoratedEnd(child) - helper.getDecoratedStart(anchor);
        return Math.min(helper.getTotalSpace(), extend);
    }

    /**
     * Writes the time-limited list backup, five lines per row: one string and four numbers.
     * Encryption runs in finally.
     */
    public static void backupTimeLimited(Context serviceContext) {
        if (AppUtils2.running) {
            return;
        }

        synchronized (backupLock) {
            if (!deleteInternalFile(serviceContext, "tl.bmm")) {
                return;
            }

            Cursor cursor = null;
            DatabaseAdapter dba = null;
            PrintWriter out = null;
            try {
                dba = new DatabaseAdapter(serviceContext);

                dba.open();
                cursor = dba.getTimeLimited();

                out = new PrintWriter(new FileWriter(new File(serviceContext.getFilesDir(), "tl.bmm")));

                while (cursor.moveToNext()) {
                    out.println(cursor.getString(0));
                    out.println(Integer.toString(cursor.getInt(1)));
                    out.println(Integer.toString(cursor.getInt(2)));
                    out.println(Integer.toString(cursor.getInt(3)));
                    out.println(Integer.toString(cursor.getInt(4)));
                }

                out.flush();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (dba != null) {
                    dba.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (out != null) {
                    out.close();
                }
                ConfigFileManager.encryptFile(serviceContext, serviceContext.getFilesDir() + "/tl.bmm");
            }
        }
    }

    /**
     * Returns the scroll offset. With pub, items after the visible range are counted (itemCount -
     * maxPosition - 1); otherwise the items before it. For 100 items with positions 10 to 19, the
     * result without m is 10.
     */
    public static int getChildOffset(RecyclerState state, LayoutOrientationHelper helper, View anchor,
            View child, ViewBoundsHelper lm, boolean m, boolean pub) {
        if (lm.getChildCount() == 0 || state.getItemCount() == 0 || anchor == null || child == null) {
            return 0;
        }
        int minPosition = Math.min(ViewBoundsHelper.getPosition(anchor), ViewBoundsHelper.getPosition(child));
        int maxPosition = Math.max(ViewBoundsHelper.getPosition(anchor), ViewBoundsHelper.getPosition(child));
        int itemsBefore;
        if (pub) {
            itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
        } else {
            itemsBefore = Math.max(0, minPosition);
        }
        if (!m) {
            return itemsBefore;
        }
        // With m, the count is turned into pixels using the average item size. 500 px over 10
        // items gives 50 each, so 10 × 50 = 500, plus the gap between the padding start and the
        // anchor's start, for example +20 when the anchor starts at -20.
        int laidOutArea = Math.abs(helper.getDecoratedEnd(child) - helper.getDecoratedStart(anchor));
        int itemRange = Math.abs(ViewBoundsHelper.getPosition(anchor) - ViewBoundsHelper.getPosition(child)) + 1;
        float avgSizePerRow = (float) laidOutArea / itemRange;
        return Math.round(itemsBefore * avgSizePerRow
                + (helper.getStartAfterPadding() - helper.getDecoratedStart(anchor)));
    }

    /**
     * Writes the white list backup, three lines per row: two strings and one number. Encryption
     * runs in finally.
     */
    public static void backupWhiteList(Context serviceContext) {
        if (AppUtils2.running) {
            return;
        }

        synchronized (backupLock) {
            if (!deleteInternalFile(serviceContext, "wl.bmm")) {
                return;
            }

            Cursor cursor = null;
            DatabaseAdapter dba = null;
            PrintWriter out = null;

            try {
                dba = new DatabaseAdapter(serviceContext);

                dba.open();
                cursor = dba.getWhiteList();

                out = new PrintWriter(new FileWriter(new File(serviceContext.getFilesDir(), "wl.bmm")));

                while (cursor.moveToNext()) {
                    out.println(cursor.getString(0));
                    out.println(cursor.getString(1));
                    out.println(Integer.toString(cursor.getInt(2)));
                }

                out.flush();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (dba != null) {
                    dba.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (out != null) {
                    out.close();
                }
                ConfigFileManager.encryptFile(serviceContext, serviceContext.getFilesDir() + "/wl.bmm");
            }
        }
    }

    /**
     * Returns the scroll range: the item count without m, or with m the average laid-out item size
     * times the item count. 500 px over 10 items with 100 items gives 5000.
     */
    public static int getItemSpan(RecyclerState state, LayoutOrientationHelper helper, View anchor,
            View child, ViewBoundsHelper lm, boolean m) {
        if (lm.getChildCount() == 0 || state.getItemCount() == 0 || anchor == null || child == null) {
            return 0;
        }

        if (!m) {
            return state.getItemCount();
        }

        int laidOutArea = helper.getDecoratedEnd(child) - helper.getDecoratedStart(anchor);
        int itemRange = Math.abs(ViewBoundsHelper.getPosition(anchor) - ViewBoundsHelper.getPosition(child)) + 1;
        return (int) ((float) laidOutArea / itemRange * state.getItemCount());
    }

    /**
     * Writes the white-out list backup, one line per row and a final "maxid:" line from the
     * MAXRULEUPDATED preference, which defaults to 0. Encryption happens only after a successful
     * write, and any other exception is ignored silently.
     */
    public static void backupWhiteOutList(Context serviceContext) {
        if (AppUtils2.running) {
            return;
        }

        synchronized (backupLock) {
            if (!deleteInternalFile(serviceContext, "wol.bmm")) {
                return;
            }

            DatabaseAdapter dba = null;
            PrintWriter out = null;
            Cursor cursor = null;
            try {
                dba = new DatabaseAdapter(serviceContext);

                dba.open();
                cursor = dba.getWhiteOutList();

                out = new PrintWriter(new FileWriter(new File(serviceContext.getFilesDir(), "wol.bmm")));

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        out.println(cursor.getString(0));
                    }
                }

                out.println("maxid:" + PreferenceManager.getDefaultSharedPreferences(serviceContext)
                        .getInt("MAXRULEUPDATED", 0));

                out.flush();
                ConfigFileManager.encryptFile(serviceContext, serviceContext.getFilesDir() + "/wol.bmm");
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
            } finally {
                if (dba != null) {
                    dba.close();
                }
                if (out != null) {
                    out.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Returns a new array of newLength that starts with arr's values. [1,2,3] with length 2 gives
     * [1,2], and with length 5 gives [1,2,3,0,0]. A negative length throws
     * IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] arr, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = arr.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int resultLength = newLength - 0;
        int copyLength = Math.min(resultLength, length - 0);
        float[] result = new float[resultLength];
        System.arraycopy(arr, 0, result, 0, copyLength);
        return result;
    }

    /**
     * Reads animator XML children until the end tag at the starting depth, or the end of the
     * document. It returns the last animator parsed. Child animators are added to animatorSet when
     * one is given, and played together for ordering 0 or one after another otherwise.
     */
    public static Animator parseAnimatorSet(Context context, Resources res, Resources.Theme theme, XmlResourceParser parser, AttributeSet attrs, AnimatorSet animatorSet, int sequenceOrdering) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        Animator animatorSetChild = null;
        ArrayList arrayList = null;

        while (true) {
            int type = parser.next();
            boolean skipAdding = false;
            if (type == 3 && parser.getDepth() <= depth || type == 1) {
                if (animatorSet != null && arrayList != null) {
                    Animator[] animators = new Animator[arrayList.size()];
                    Iterator iterator = arrayList.iterator();
                    int row = 0;
                    while (iterator.hasNext()) {
                        animators[row] = (Animator) iterator.next();
                        row++;
                    }
                    if (sequenceOrdering == 0) {
                        animatorSet.playTogether(animators);
                    } else {
                        animatorSet.playSequentially(animators);
                    }
                }
                return animatorSetChild;
            }
            if (type != 2) {
                continue;
            }

            String name = parser.getName();
            if (name.equals("objectAnimator")) {
                ObjectAnimator objectAnimator = new ObjectAnimator();
                parseAnimator(context, res, theme, attrs, objectAnimator, parser);
                animatorSetChild = objectAnimator;
            } else if (name.equals("animator")) {
                animatorSetChild = parseAnimator(context, res, theme, attrs, null, parser);
            } else if (name.equals("set")) {
                AnimatorSet set = new AnimatorSet();
                TypedArray arr = AnimationBase.obtainAttributes(res, theme, attrs, BackupHelper2.ANIMATOR_SET);
                // A nested set is parsed recursively into its own AnimatorSet, with its ordering
                // attribute defaulting to 0.
                parseAnimatorSet(context, res, theme, parser, attrs, set, AnimationBase.getIntAttr(arr, parser, "ordering", 0, 0));
                arr.recycle();
                animatorSetChild = set;
            } else {
                if (!name.equals("propertyValuesHolder")) {
                    throw new RuntimeException("Unknown animator name: " + parser.getName());
                }

                // Property-value-holder elements are not animators. They are applied to the
                // animator parsed just before them, and skipAdding keeps them out of the set.
                AttributeSet holderAttrs = Xml.asAttributeSet(parser);
                ArrayList holderList = null;
                while (true) {
                    int eventType = parser.getEventType();
                    if (eventType == 3 || eventType == 1) {
                        break;
                    }
                    if (eventType != 2) {
                        parser.next();
                        continue;
                    }
                    if (parser.getName().equals("propertyValuesHolder")) {
                        TypedArray pvArray = AnimationBase.obtainAttributes(res, theme, holderAttrs, BackupHelper2.PROPERTY_VALUES_HOLDER);
                        String propertyName = AnimationBase.getStringAttr(pvArray, parser, "propertyName", 3);
                        int valueType = AnimationBase.getIntAttr(pvArray, parser, "valueType", 2, 4);
                        int declaredValueType = valueType;
                        ArrayList keyframeList = null;
                        while (true) {
                            int next = parser.next();
                            if (next == 3 || next == 1) {
                                break;
                            }
                            if (parser.getName().equals("keyframe")) {
                                int[] keyframeStyleable = BackupHelper2.KEYFRAME;
                                // While the type is still 4, the first keyframe decides it: colour
                                // (3) if its value is a colour, and float (0) otherwise. Later
                                // keyframes keep that choice.
                                if (valueType == 4) {
                                    // Infers the value type from the first keyframe's value.
                                    TypedArray typeArray = AnimationBase.obtainAttributes(res, theme, Xml.asAttributeSet(parser), keyframeStyleable);
                                    TypedValue typeValue;
                                    if (!AnimationBase.hasAttribute(parser, "value")) {
                                        typeValue = null;
                                    } else {
                                        typeValue = typeArray.peekValue(0);
                                    }
                                    if (typeValue != null && isColorType(typeValue.type)) {
                                        valueType = 3;
                                    } else {
                                        valueType = 0;
                                    }
                                    typeArray.recycle();
                                }
                                TypedArray keyframeAttrs = AnimationBase.obtainAttributes(res, theme, Xml.asAttributeSet(parser), keyframeStyleable);
                                // A fraction of -1 marks a keyframe whose position is filled in
                                // later.
                                float fraction = AnimationBase.getFloatAttr(keyframeAttrs, parser, "fraction", 3, -1.0F);
                                TypedValue keyValue;
                                if (!AnimationBase.hasAttribute(parser, "value")) {
                                    keyValue = null;
                                } else {
                                    keyValue = keyframeAttrs.peekValue(0);
                                }
                                boolean hasValue = keyValue != null;
                                int keyframeType;
                                if (valueType == 4) {
                                    if (hasValue && isColorType(keyValue.type)) {
                                        keyframeType = 3;
                                    } else {
                                        keyframeType = 0;
                                    }
                                } else {
                                    keyframeType = valueType;
                                }
                                Keyframe keyframe;
                                if (hasValue) {
                                    if (keyframeType != 0) {
                                        if (keyframeType != 1 && keyframeType != 3) {
                                            keyframe = null;
                                        } else {
                                            keyframe = Keyframe.ofInt(fraction, AnimationBase.getIntAttr(keyframeAttrs, parser, "value", 0, 0));
                                        }
                                    } else {
                                        keyframe = Keyframe.ofFloat(fraction, AnimationBase.getFloatAttr(keyframeAttrs, parser, "value", 0, 0.0F));
                                    }
                                } else if (keyframeType == 0) {
                                    keyframe = Keyframe.ofFloat(fraction);
                                } else {
                                    keyframe = Keyframe.ofInt(fraction);
                                }
                                int interpolatorId;
                                if (!AnimationBase.hasAttribute(parser, "interpolator")) {
                                    interpolatorId = 0;
                                } else {
                                    interpolatorId = keyframeAttrs.getResourceId(1, 0);
                                }
                                if (interpolatorId > 0) {
                                    keyframe.setInterpolator(AnimationUtils.loadInterpolator(context, interpolatorId));
                                }
                                keyframeAttrs.recycle();
                                if (keyframe != null) {
                                    if (keyframeList == null) {
                                        keyframeList = new ArrayList<>();
                                    }
                                    keyframeList.add(keyframe);
                                }
                                parser.next();
                            }
                        }
                        int size;
                        PropertyValuesHolder valueHolder;
                        // A last keyframe with no fraction is moved to 1. One below 1 is copied to
                        // a new keyframe at 1. The first keyframe is treated the same way toward
                        // 0.
                        if (keyframeList != null && (size = keyframeList.size()) > 0) {
                            Keyframe firstKeyframe = (Keyframe) keyframeList.get(0);
                            Keyframe lastKeyframe = (Keyframe) keyframeList.get(size - 1);
                            float endFraction = lastKeyframe.getFraction();
                            if (endFraction < 1.0F) {
                                if (endFraction < 0.0F) {
                                    lastKeyframe.setFraction(1.0F);
                                } else {
                                    keyframeList.add(keyframeList.size(), cloneKeyframe(lastKeyframe, 1.0F));
                                    size++;
                                }
                            }
                            float startFraction = firstKeyframe.getFraction();
                            if (startFraction != 0.0F) {
                                if (startFraction < 0.0F) {
                                    firstKeyframe.setFraction(0.0F);
                                } else {
                                    keyframeList.add(0, cloneKeyframe(firstKeyframe, 0.0F));
                                    size++;
                                }
                            }
                            Keyframe[] keyframes = new Keyframe[size];
                            keyframeList.toArray(keyframes);
                            // Spreads keyframes without a fraction evenly between their neighbours.
                            for (int i = 0; i < size; i++) {
                                Keyframe keyframe = keyframes[i];
                                // Runs of keyframes without a fraction are spread evenly. For
                                // fractions [0, -1, -1, 0.9, 1], the gap is (0.9 - 0) / 3 = 0.3,
                                // so the two become 0.3 and 0.6.
                                if (keyframe.getFraction() < 0.0F) {
                                    if (i == 0) {
                                        keyframe.setFraction(0.0F);
                                    } else {
                                        int lastIndex = size - 1;
                                        if (i == lastIndex) {
                                            keyframe.setFraction(1.0F);
                                        } else {
                                            int endIndex = i;
                                            for (int j = i + 1; j < lastIndex && !(keyframes[j].getFraction() >= 0.0F); j++) {
                                                endIndex = j;
                                            }
                                            float gap = (keyframes[endIndex + 1].getFraction()
                                                    - keyframes[i - 1].getFraction()) / (endIndex - i + 2);
                                            for (int j = i; j <= endIndex; j++) {
                                                keyframes[j].setFraction(keyframes[j - 1].getFraction() + gap);
                                            }
                                        }
                                    }
                                }
                            }
                            valueHolder = PropertyValuesHolder.ofKeyframe(propertyName, keyframes);
                            if (valueType == 3) {
                                valueHolder.setEvaluator(new ArgbEvaluator());
                            }
                        } else {
                            valueHolder = null;
                        }
                        // Without keyframes, the holder is built from the valueFrom and valueTo
                        // attributes using the originally declared type.
                        if (valueHolder == null) {
                            valueHolder = createPropertyValuesHolder(pvArray, declaredValueType, 0, 1, propertyName);
                        }
                        if (valueHolder != null) {
                            if (holderList == null) {
                                holderList = new ArrayList<>();
                            }
                            holderList.add(valueHolder);
                        }
                        pvArray.recycle();
                    }
                    parser.next();
                }
                PropertyValuesHolder[] values;
                if (holderList != null) {
                    int count = holderList.size();
                    values = new PropertyValuesHolder[count];
                    for (int i = 0; i < count; i++) {
                        values[i] = (PropertyValuesHolder) holderList.get(i);
                    }
                } else {
                    values = null;
                }
                if (values != null && animatorSetChild instanceof ValueAnimator) {
                    ((ValueAnimator) animatorSetChild).setValues(values);
                }
                skipAdding = true;
            }

            if (animatorSet != null && !skipAdding) {
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add(animatorSetChild);
            }
        }
    }

    /**
     * Builds an empty keyframe of the same kind (float, int or object) at the given fraction. The
     * value and interpolator are not carried over.
     */
    public static Keyframe cloneKeyframe(Keyframe keyframe, float fraction) {
        return keyframe.getType() == float.class ? Keyframe.ofFloat(fraction)
                : keyframe.getType() == int.class ? Keyframe.ofInt(fraction) : Keyframe.ofObject(fraction);
    }

    /**
     * Splits SVG-style path data into segments, one per command letter, each with its numbers. For
     * "M0 0z", the first pass yields "M0 0". The loop then ends with start on the 'z', and the
     * check after the loop adds it as a segment with no numbers.
     */
    public static PathSegment[] parsePathData(String pathData) {
        if (pathData == null) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        int start = 0;
        int end = 1;
        int count = 0;
        while (end < pathData.length()) {
            // Advances to the next command letter; 'e' and 'E' belong to exponents.
            for (; end < pathData.length(); end++) {
                char ch = pathData.charAt(end);
                // The two products are at most 0 only for 'A' to 'Z' and 'a' to 'z'. An 'e' or 'E'
                // is excluded because it belongs to an exponent.
                if (((ch - 90) * (ch - 65) <= 0 || (ch - 122) * (ch - 97) <= 0) && ch != 'e'
                        && ch != 'E') {
                    break;
                }
            }
            String segment = pathData.substring(start, end).trim();
            if (segment.length() > 0) {
                float[] values;
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // The results array is sized to the segment's length, an upper bound on
                        // how many numbers it can hold, and copyFloatArray trims it to count.
                        float[] results = new float[segment.length()];
                        int totalLength = segment.length();
                        int startPosition = 1;
                        boolean endOfNumber = false;
                        while (startPosition < totalLength) {
                            boolean endWithNegOrDot = false;
                            boolean secondDot = false;
                            boolean isExponential = false;
                            int currentIndex;
                            for (currentIndex = startPosition; currentIndex < segment.length(); currentIndex++) {
                                char ch = segment.charAt(currentIndex);
                                if (ch != ' ') {
                                    if (ch == 'E' || ch == 'e') {
                                        isExponential = true;
                                    } else {
                                        switch (ch) {
                                            case ',':
                                                endOfNumber = true;
                                                break;
                                            case '-':
                                                // A '-' that does not follow an exponent marker, or
                                                // a second '.', starts a new number without
                                                // consuming the character. "10-5" gives 10 and -5,
                                                // and "1.5.5" gives 1.5 and .5.
                                                if (currentIndex != startPosition && !isExponential) {
                                                    endWithNegOrDot = true;
                                                    endOfNumber = true;
                                                }
                                                break;
                                            case '.':
                                                if (!secondDot) {
                                                    secondDot = true;
                                                    break;
                                                }
                                                endWithNegOrDot = true;
                                                endOfNumber = true;
                                                break;
                                            default:
                                                break;
                                        }
                                        isExponential = false;
                                    }
                                } else {
                                    endOfNumber = true;
                                    isExponential = false;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            if (startPosition < currentIndex) {
                                results[count] = Float.parseFloat(segment.substring(startPosition, currentIndex));
                                count++;
                            }
                            if (!endWithNegOrDot) {
                                currentIndex++;
                            }
                            startPosition = currentIndex;
                            endOfNumber = false;
                        }
                        values = copyFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException(StringUtils.joinThree("error in parsing \"", segment, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                list.add(new PathSegment(values, segment.charAt(0)));
            }
            count = 0;
            start = end++;
        }
        if (end - start == 1 && start < pathData.length()) {
            list.add(new PathSegment(new float[0], pathData.charAt(start)));
        }
        return (PathSegment[]) list.toArray(new PathSegment[list.size()]);
    }

    /**
     * Returns null for null data. A parse or build failure is rethrown with the whole path string
     * in the message.
     */
    public static Path createPath(String pathDataString) {
        Path path = new Path();
        PathSegment[] segs = parsePathData(pathDataString);
        if (segs != null) {
            try {
                PathSegment.toPath(segs, path);
                return path;
            } catch (RuntimeException e) {
                throw new RuntimeException(StringUtils.joinTwo("Error in parsing ", pathDataString), e);
            }
        }
        return null;
    }

    /**
     * Lowercases the first character and puts an underscore before every later uppercase letter.
     * "fooBarBaz" gives "foo_bar_baz", and "URLField" gives "u_r_l_field".
     */
    public static String toSnakeCase(String string) {
        StringBuffer sb = new StringBuffer();
        for (int pos = 0; pos < string.length(); pos++) {
            char ch = string.charAt(pos);
            if (pos == 0) {
                sb.append(Character.toLowerCase(ch));
            } else if (Character.isUpperCase(ch)) {
                sb.append('_');
                sb.append(Character.toLowerCase(ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Returns a new array in which each element is rebuilt with new PathSegment(source[i]). Null
     * input gives null.
     */
    public static PathSegment[] copyPathData(PathSegment[] source) {
        if (source == null) {
            return null;
        }
        PathSegment[] copy = new PathSegment[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathSegment(source[i]);
        }
        return copy;
    }

    // Removes matching messages from the system SMS store.
    public static void deleteSmsByBody(Context context, String address, String body) {
        // Any failure of the package restart request is ignored, and deletion goes ahead.
        try {
            ((ActivityManager) context.getSystemService("activity")).restartPackage("com.android.mms");
        } catch (Exception ex) {
        }
        Cursor c = null;
        try {
            Uri uriSms;
            try {
                uriSms = Telephony.Sms.CONTENT_URI;
                // Matches both address and body exactly. Callers that know two forms of a number
                // call this once for each form.
                c = context.getContentResolver().query(uriSms, new String[]{"_id", "address", "body"},
                        "address = ? AND body = ?", new String[]{address, body}, null);
                if (c == null || !c.moveToFirst()) {
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            try {
                do {
                    long id = c.getLong(0);
                    int ret = context.getContentResolver().delete(ContentUris.withAppendedId(uriSms, id), null, null);
                    if (ret < 0) {
                        ret = context.getContentResolver().delete(Uri.parse("content://sms/" + id), null, null);
                    }
                    if (ret < 0) {
                        context.getContentResolver().delete(uriSms, "_id=?", new String[]{String.valueOf(id)});
                    }
                    // The log history entry with the same id is also removed, and failures of that
                    // step are ignored.
                    try {
                        context.getContentResolver().delete(Uri.parse("content://logs/historys"), "_id =?",
                                new String[]{String.valueOf(id)});
                    } catch (Exception e) {
                    }
                    // Each removed message id is broadcast to a fixed package.
                    Intent intent = new Intent();
                    intent.setAction("bkav.bsb.SMS_REMOVE_ACTION");
                    intent.putExtra("msgid", id);
                    intent.setPackage("bkav.android.btalk");
                    context.sendBroadcast(intent);
                } while (c.moveToNext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
    }

    public static void deleteThreadMessages(Context context, int threadId) {
        Cursor c = null;
        try {
            Uri uriSms = Uri.parse("content://sms/");
            ContentResolver CR = context.getContentResolver();
            // The ids are collected and broadcast first, because after the bulk delete they can no
            // longer be queried.
            c = CR.query(uriSms, new String[]{"_id", "thread_id"}, "thread_id = ?", new String[]{"" + threadId}, null);
            if (c != null) {
                while (c.moveToNext()) {
                    long msgId = c.getLong(c.getColumnIndex("_id"));
                    Intent intent = new Intent();
                    intent.setAction("bkav.bsb.SMS_REMOVE_ACTION");
                    intent.putExtra("msgid", msgId);
                    intent.setPackage("bkav.android.btalk");
                    context.sendBroadcast(intent);
                }
            }
            CR.delete(uriSms, "thread_id=" + threadId, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Adds to result the path of every required field that is not set, and descends into message
     * fields that are set. A missing name in the first element of items under prefix "a." is
     * listed as "a.items[0].name".
     */
    public static void collectMissingFields(SmsRecordOrBuilder message, String prefix, ArrayList result) {
        Iterator iterator = message.getDescriptorForType().getFields().iterator();
        while (iterator.hasNext()) {
            DescriptorHolder field = (DescriptorHolder) iterator.next();
            if (field.label == FieldLabel.LABEL_REQUIRED && !message.hasField(field)) {
                result.add(prefix + field.getName());
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) message.getAllFields().entrySet()) {
            DescriptorHolder field = (DescriptorHolder) entry.getKey();
            Object value = entry.getValue();
            if (field.type.javaType == JavaType.MESSAGE) {
                if (field.isRepeated()) {
                    int index = 0;
                    for (SmsRecordOrBuilder element : (List<SmsRecordOrBuilder>) value) {
                        collectMissingFields(element, buildFieldPath(prefix, field, index), result);
                        index++;
                    }
                    continue;
                }
                if (message.hasField(field)) {
                    collectMissingFields((SmsRecordOrBuilder) value, buildFieldPath(prefix, field, -1), result);
                }
            }
        }
    }

    public static Cursor queryConversation(Context context, int threadId) {
        Uri uri = Uri.parse("content://sms/conversations");
        return context.getContentResolver().query(uri, null, "thread_id=?",
                new String[]{String.valueOf(threadId)}, null);
    }

    /**
     * Loads 12 messages of a system thread, newest first, starting at offset. The limit and offset
     * are appended to the sort clause. A row that cannot be read adds a null entry, and a query
     * failure returns whatever was read.
     */
    public static ArrayList loadSmsPage(SmsPrivateImportActivity context, long tid, int offset) {
        ArrayList list = new ArrayList<>();
        try {
            Uri uri = Uri.parse("content://sms/");
            Cursor cursor = context.getContentResolver()
                    .query(uri, new String[]{"_id", "date", "type", "body"}, "thread_id=?",
                            new String[]{String.valueOf(tid)}, "date desc limit 12 offset " + offset);
            while (cursor.moveToNext()) {
                ChatMessage msg = null;
                try {
                    int id = cursor.getInt(0);
                    long date = cursor.getLong(1);
                    int type = cursor.getInt(2);
                    String body = cursor.getString(3);
                    msg = new ChatMessage(id, date, type, body);
                } catch (Exception ex) {
                }
                list.add(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds a holder from a from and to attribute pair. Type 2 morphs path data, type 0 reads
     * floats (type 5 dimensions through getDimension), and other types read ints, with dimensions
     * truncated and colours read through getColor. When only one end is present, the holder has a
     * single value. Null is returned when neither end is present.
     */
    public static PropertyValuesHolder createPropertyValuesHolder(TypedArray styledAttrs, int valueType,
            int valueFromId, int valueToId, String propertyName) {
        TypedValue tvFrom = styledAttrs.peekValue(valueFromId);
        boolean hasFrom = tvFrom != null;
        int fromType = hasFrom ? tvFrom.type : 0;
        TypedValue tvTo = styledAttrs.peekValue(valueToId);
        boolean hasTo = tvTo != null;
        int toType = hasTo ? tvTo.type : 0;

        // Value type 4 means "infer": colour if either end is a colour, float otherwise.
        if (valueType == 4) {
            if (hasFrom && isColorType(fromType) || hasTo && isColorType(toType)) {
                valueType = 3;
            } else {
                valueType = 0;
            }
        }

        boolean getFloats = valueType == 0;

        PropertyValuesHolder returnValue = null;

        if (valueType == 2) {
            String fromString = styledAttrs.getString(valueFromId);
            String toString = styledAttrs.getString(valueToId);
            PathSegment[] nodesFrom = parsePathData(fromString);
            PathSegment[] nodesTo = parsePathData(toString);

            if (nodesFrom != null || nodesTo != null) {
                if (nodesFrom != null) {
                    TypeEvaluatorHolder evaluator = new TypeEvaluatorHolder(1);
                    if (nodesTo != null) {
                        // Paths with different command structure cannot be interpolated, so the
                        // inflation fails with both strings in the message.
                        if (!canMorph(nodesFrom, nodesTo)) {
                            throw new InflateException(" Can't morph from " + fromString + " to " + toString);
                        }
                        returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator, nodesFrom, nodesTo);
                    } else {
                        returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator, new Object[]{nodesFrom});
                    }
                } else if (nodesTo != null) {
                    returnValue = PropertyValuesHolder.ofObject(propertyName, new TypeEvaluatorHolder(1), new Object[]{nodesTo});
                }
            }
        } else {
            ArgbEvaluator evaluator = valueType == 3 ? new ArgbEvaluator() : null;
            if (getFloats) {
                if (hasFrom) {
                    float valueFrom;
                    if (fromType == 5) {
                        valueFrom = styledAttrs.getDimension(valueFromId, 0.0F);
                    } else {
                        valueFrom = styledAttrs.getFloat(valueFromId, 0.0F);
                    }
                    if (hasTo) {
                        float valueTo = toType == 5 ? styledAttrs.getDimension(valueToId, 0.0F) : styledAttrs.getFloat(valueToId, 0.0F);
                        returnValue = PropertyValuesHolder.ofFloat(propertyName, valueFrom, valueTo);
                    } else {
                        returnValue = PropertyValuesHolder.ofFloat(propertyName, valueFrom);
                    }
                } else {
                    float valueTo = toType == 5 ? styledAttrs.getDimension(valueToId, 0.0F) : styledAttrs.getFloat(valueToId, 0.0F);
                    returnValue = PropertyValuesHolder.ofFloat(propertyName, valueTo);
                }
            } else if (hasFrom) {
                int valueFrom;
                if (fromType == 5) {
                    valueFrom = (int) styledAttrs.getDimension(valueFromId, 0.0F);
                } else if (isColorType(fromType)) {
                    valueFrom = styledAttrs.getColor(valueFromId, 0);
                } else {
                    valueFrom = styledAttrs.getInt(valueFromId, 0);
                }
                if (hasTo) {
                    int valueTo = toType == 5 ? (int) styledAttrs.getDimension(valueToId, 0.0F)
                            : isColorType(toType) ? styledAttrs.getColor(valueToId, 0) : styledAttrs.getInt(valueToId, 0);
                    returnValue = PropertyValuesHolder.ofInt(propertyName, valueFrom, valueTo);
                } else {
                    returnValue = PropertyValuesHolder.ofInt(propertyName, valueFrom);
                }
            } else if (hasTo) {
                int valueTo = toType == 5 ? (int) styledAttrs.getDimension(valueToId, 0.0F)
                        : isColorType(toType) ? styledAttrs.getColor(valueToId, 0) : styledAttrs.getInt(valueToId, 0);
                returnValue = PropertyValuesHolder.ofInt(propertyName, valueTo);
            }

            if (returnValue != null && evaluator != null) {
                returnValue.setEvaluator(evaluator);
            }
        }

        return returnValue;
    }

    /**
     * The projection order address, date, read, type, body is relied on by countImportedMessages'
     * column indexes.
     */
    public static Cursor querySmsByThread(Context context, long threadId) {
        Uri smsUri = Uri.parse("content://sms/");
        return context.getContentResolver().query(
                smsUri,
                new String[]{"address", "date", "read", "type", "body"}, "thread_id=?",
                new String[]{"" + threadId}, "date DESC");
    }

    /**
     * Flag bit 1 turns off the onCancelling argument, and bit 2 sets invokeImmediately. Flags 3
     * with invoke true give false and true.
     */
    public static Job queryWithFlags(Activatable completion, boolean invoke, JobSupportBase job, int flags) {
        boolean onCancelling = (flags & 1) != 0 ? false : invoke;
        boolean invokeImmediately = (flags & 2) != 0;
        return ((JobSupportState) completion).invokeOnCompletion(onCancelling, invokeImmediately, job);
    }

    /**
     * Types 28 to 31 are the four colour value types of TypedValue.
     */
    public static boolean isColorType(int type) {
        return type >= 28 && type <= 31;
    }

    // Skips the current element including all of its children.
    public static void skipElement(XmlResourceParser xml) throws IOException, XmlPullParserException {
        // Must be called with the parser on a start tag. The depth counter then returns right
        // after the matching end tag.
        int depth = 1;
        while (depth > 0) {
            int tag = xml.next();
            if (tag == 2) {
                depth++;
            } else if (tag == 3) {
                depth--;
            }
        }
    }

    /**
     * True when every bit of flags is set in value: value 6 with flags 2 gives true, and with
     * flags 3 gives false. Flags 0 always gives true.
     */
    public static final boolean hasFlags(int value, int flags) {
        return (value & flags) == flags;
    }

    public abstract void addSuppressed(Throwable exception, Throwable suppressed);

    // The message, scan and sync steps below are called under these names by the import,
    // restore and receiver code; each hands on to the method above that does the work.

    public static int getThreadId(Context context, String address) {
        return getThreadIdForAddress(context, address);
    }

    /** Copies a phone thread's messages into a private conversation; returns how many. */
    public static int importThread(Context context, int phoneThreadId, int privateThreadId) {
        // Behaves exactly like importMessages.
        return countImportedMessages(context, phoneThreadId, privateThreadId);
    }

    public static int importMessages(Context context, int phoneThreadId, int privateThreadId) {
        return countImportedMessages(context, phoneThreadId, privateThreadId);
    }

    public static Cursor queryThread(Context context, int threadId) {
        return queryConversation(context, threadId);
    }

    /** Removes a phone thread whose messages went into the private content. */
    public static void deleteThread(Context context, int phoneThreadId) {
        // Deletes the whole system conversation through the conversations URI. The private copy is
        // not touched.
        context.getContentResolver().delete(Uri.parse("content://sms/conversations/" + phoneThreadId), null, null);
    }

    /**
     * Only deletes the system conversation and adds nothing else.
     */
    public static void updateThread(Context context, int phoneThreadId) {
        deleteThread(context, phoneThreadId);
    }

    /** Removes one private message. */
    public static void deleteMessage(Context context, long messageId) {
        DatabaseHelper.getInstance(context);
        // Relies on DatabaseHelper.database already being open, because unlike
        // restoreSingleMessage this method does not call openDatabase.
        DatabaseHelper.database.delete("sms", "_id=?", new String[]{String.valueOf(messageId)});
    }

    public static void restoreMessage(Context context, long messageId) {
        restoreSingleMessage(context, messageId);
    }

    public static ArrayList loadMessages(SmsPrivateImportActivity context, long threadId, int offset) {
        return loadSmsPage(context, threadId, offset);
    }

    public static void sendSms(String address, String message, PendingIntent sentIntent, PendingIntent deliveredIntent) {
        sendSmsMessage(address, message, sentIntent, deliveredIntent);
    }

    public static void storeSms(Context context, String address, String message, long timeStamp, int smsType) {
        saveIncomingSms(context, address, message, timeStamp, smsType);
    }

    /**
     * A message from a private contact: it goes into the private content (saveSpamSms); true
     * when the sender is a private contact, so the spam checks leave it alone.
     */
    public static boolean isBlockedContent(Context context, String address, String body) {
        return saveSpamSms(context, address, body);
    }

    /** An anti-theft command must not stay in the phone's inbox for a thief to read. */
    public static void handleAntiTheftSms(Context context, String address, String body) {
        deleteSmsByBody(context, address, body);
    }

    /** Apps the scans leave out: those the operator installed under its subsidy scheme. */
    public static boolean isExcluded(Context context, String packageName) {
        return isInstalledBySubsidy(context, packageName);
    }

    /**
     * The advertising libraries an app carries, named as in the known list, whose entries are
     * "name,package.prefix*".
     */
    public static String findAdsName(Context context, ArrayList<String> adsPackages, PackageInfo packageInfo) {
        // Each entry is split at its first comma only. An entry without a comma gives a
        // one-element array, which getVendorNames skips.
        ArrayList<String[]> vendors = new ArrayList<>();
        for (String entry : adsPackages) {
            if (entry != null) {
                vendors.add(entry.split(",", 2));
            }
        }
        return getVendorNames(context, vendors, packageInfo);
    }

    /**
     * Keeps the server's answer to the call-log sync of a number: its result value and the time.
     */
    public static void syncCallLog(Context context, String phoneNumber, String response) {
        String result = "";
        if (response != null) {
            // The last line that starts with "result:" wins, trimmed: "ok\nresult: 3\n" stores
            // "3". A null response, or one without such a line, stores an empty result.
            for (String line : response.split("\n")) {
                if (line.startsWith("result:")) {
                    result = line.substring(7).trim();
                }
            }
        }
        AppPreferences prefs = AppPreferences.getInstance(context);
        // Both keys include the phone number, so each number keeps its own result and time.
        prefs.putString("call_log_sync_result_" + phoneNumber, result);
        prefs.putLong("call_log_sync_time_" + phoneNumber, System.currentTimeMillis());
    }
}
