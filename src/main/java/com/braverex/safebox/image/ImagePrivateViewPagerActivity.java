/*
 * Full-screen image viewer. A ViewPager pages through the paths given in "extra_images", starting
 * at "extra_image_position", or at the saved "STATE_POSITION" after recreation. onCreate builds
 * the display options and configures the shared image loader in helper. The loader is only set if
 * it has no configuration yet; otherwise an error is logged and the first configuration stays. A
 * nonzero "slide_show" extra starts a Timer that posts PostTask(this, 14) through a Handler.
 * onDestroy stops that timer, trims the loader's memory cache, and clears AppUtils' cache.
 */
package com.braverex.safebox.image;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.braverex.safebox.video.BaseActivity;

import java.io.File;
import java.util.Timer;

import unnamed.FadeInBitmapDisplayer;
import unnamed.AnimationBase;
import unnamed.LayoutIds;
import unnamed.DrawableIds3;
import unnamed.HandlerTimerTask;
import unnamed.ImagePagerAdapter;
import unnamed.AppUtils;
import unnamed.WorkSpecDao;
import unnamed.SingletonHolder;
import unnamed.AppUtils2;
import unnamed.ViewIds4;
import unnamed.ImageLoaderBuilder;
import unnamed.BoxUtils;
import unnamed.ImageLoaderConfig;
import unnamed.BackupHelper2;
import unnamed.FileNameGenerator;
import unnamed.DiskCache;
import unnamed.BorderSpec;
import unnamed.EmojiTextHelper;
import unnamed.UnlimitedCache;
import unnamed.PostTask;

public class ImagePrivateViewPagerActivity extends BaseActivity {

    public static final int defaultPosition = 0;
    public BorderSpec displayOptions;
    public ViewPager pager;
    /**
     * Slideshow period in seconds. It stays 0 when no slideshow runs.
     */
    public int slideInterval = 0;
    /**
     * Set to the number of image paths once the pager adapter is installed.
     */
    public int imageCount = 0;
    public int currentPosition = 0;
    private Timer slideTimer;

    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen without a title bar
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // requestWindowFeature must be called before setContentView, which is why the window is
        // set up first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle bundle = this.getIntent().getExtras();
        // The intent must carry extras with "extra_images", or these lines throw.
        String[] imageUrls = bundle.getStringArray("extra_images");
        int pagerPosition = bundle.getInt("extra_image_position", defaultPosition);
        int playSlide = 0;
        try {
            playSlide = bundle.getInt("slide_show", 0);
        }
        catch (Exception ex) {
        }
        // Logs each path before the pager is built.
        for (int i = 0; i < imageUrls.length; i++) {
            BoxUtils.logDebug("" + imageUrls[i].toString());
        }

        // After recreation, such as a rotation, the saved page takes priority over the intent's
        // position.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }

        setContentView(LayoutIds.gallery_image_pager);

        // Images are cached in memory but not on disk. The stub drawable and the error drawable
        // are set here.
        BorderSpec display = new BorderSpec();
        display.stubImageRes = DrawableIds3.media_default;
        display.emptyUriImageRes = DrawableIds3.ics_error;
        display.cacheInMemory = true;
        display.cacheOnDisk = false;
        display.considerExifParams = true;
        display.scaleType = 4;
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        display.decodingOptions.inPreferredConfig = bitmapConfig;
        display.displayer = new FadeInBitmapDisplayer(0);
        // The options actually used are a new BorderSpec built from this one.
        displayOptions = new BorderSpec(display);

        // helper comes from BaseActivity and is shared, so the lock below covers every activity
        // using it.
        SingletonHolder loader = helper;
        ImageLoaderBuilder config = new ImageLoaderBuilder(getBaseContext());
        if (config.executor == null) {
            config.executor = BackupHelper2.createExecutor(3, 3, 1);
        } else {
            config.customExecutor = true;
        }
        if (config.cachedExecutor == null) {
            config.cachedExecutor = BackupHelper2.createExecutor(3, 3, 1);
        } else {
            config.customCachedExecutor = true;
        }
        DiskCache diskCache = config.diskCache;
        Context context = config.context;
        if (diskCache == null) {
            if (config.fileNameGenerator == null) {
                config.fileNameGenerator = new FileNameGenerator(20);
            }
            FileNameGenerator fileNameGenerator = config.fileNameGenerator;
            File sharedCacheDir = BoxUtils.getCacheDirectory(context, false);
            File imageDir = new File(sharedCacheDir, "uil-images");
            // The "uil-images" subfolder is used if it exists or can be created. Otherwise the
            // shared cache folder is used.
            File reserveDir = imageDir.exists() || imageDir.mkdir() ? imageDir : sharedCacheDir;
            File cacheDir = BoxUtils.getCacheDirectory(context, true);
            config.diskCache = new DiskCache(cacheDir, reserveDir, fileNameGenerator);
        }
        if (config.memoryCache == null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // 0x100000: the app requests a large heap
            boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
            // For example, a memory class of 128 without a large heap gives 128 * 1048576 / 8 =
            // 16777216 bytes (16 MiB).
            int cacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            config.memoryCache = new EmojiTextHelper(cacheSize);
        }
        if (config.textHelper == null) {
            config.textHelper = new EmojiTextHelper(context);
        }
        if (config.unlimitedCache == null) {
            config.unlimitedCache = new UnlimitedCache(null);
        }
        if (config.defaultOptions == null) {
            BorderSpec defaultDisplay = new BorderSpec();
            config.defaultOptions = new BorderSpec(defaultDisplay);
        }
        ImageLoaderConfig configuration = new ImageLoaderConfig(config);
        // Synchronizing on the shared holder makes only the first activity set the configuration
        // and WorkSpecDao.
        synchronized (loader) {
            if (loader.configuration == null) {
                AnimationBase.logDebug("Initialize ImageLoader with configuration");
                loader.dao = new WorkSpecDao(configuration);
                loader.configuration = configuration;
            } else {
                // A second call keeps the existing configuration and only logs this error.
                AnimationBase.logError(null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        pager = (ViewPager) findViewById(ViewIds4.pager);
        pager.setAdapter(new ImagePagerAdapter(this, imageUrls, this));
        // false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(pagerPosition, false);
        imageCount = imageUrls.length;
        // Any nonzero slide_show value advances every 2 s. The Timer is cancelled in onDestroy.
        if(playSlide != 0){
            slideInterval = 2;
            Timer timer = new Timer();
            slideTimer = timer;
            // new Handler() binds to the thread running onCreate, so work from the Timer's own
            // thread can be handed back to it. The first tick comes after 2000 ms, then every 2000
            // ms.
            timer.schedule(
                    new HandlerTimerTask(new Handler(),new PostTask(this,14)), slideInterval * 1000,
                    slideInterval * 1000);
        }
    }

    @Override
    public final void onDestroy() {
        if (slideTimer != null) {
            // Setting it to null after cancel keeps a repeated onDestroy from cancelling again.
            slideTimer.cancel();
            slideTimer = null;
        }
        ImageLoaderConfig configuration = helper.configuration;
        if (configuration == null) {
            // The configuration is set in onCreate, so it is normally present here.
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // Clear the memory cache
        configuration.memoryCache.trimToSize(-1);
        // Runs after the loader cache is trimmed and before super.onDestroy.
        AppUtils.clearCache();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home opens the launcher and closes the viewer. Every key, Home included, is still passed
        // to super.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void onResume() {
        super.onResume();

        AppUtils2.finishIfHidden(this);
    }

    @Override
    public final void onPause() {
        // Only calls through to super.
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the current page so that onCreate can restore it on recreation.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }
}
