package com.braverex.mobile.bms.batman.operating;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;
import com.braverex.mobile.bms.batman.common.StorageUtils;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.CameraPictureCallback;
import unnamed.MultiActionReceiver;

/**
 * Takes one photo with the front camera (or the first camera) for the capture command, saves it
 * and reports the result; if no photo is taken within MAX_CAPTURE_TIME a timeout broadcast ends
 * the capture as failed.
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback {
    private static final Logger LOGGER = LoggerFactory.getLogger("CameraActivity");
    public static final String ACTION_CAPTURE_TIMEOUT = "com.braverex.mobile.bms.batman.action.CAPTURE_TIMEOUT";
    private static final String PREF_CAMERA_ACTIVITY_STATUS = "com.braverex.mobile.bms.prefs.PREF_CAMERA_ACTIVITY_STATUS";

    private Camera camera;
    private AntiTheftOperation operation;
    private MultiActionReceiver timeoutReceiver;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean responded;

    public static Logger getLogger() {
        return LOGGER;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ParcelableAntiTheftOperation parcel = getIntent().getParcelableExtra(AntiTheftService.EXTRA_OPERATION);
        operation = parcel == null ? null : parcel.getAntiTheftOperation();
        AntiTheftPreferencesManager.getInstance(this).putBoolean(PREF_CAMERA_ACTIVITY_STATUS, true);

        timeoutReceiver = new MultiActionReceiver(this, 5);
        IntentFilter filter = new IntentFilter(ACTION_CAPTURE_TIMEOUT);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(timeoutReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timeoutReceiver, filter);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new android.content.Intent(ACTION_CAPTURE_TIMEOUT).setPackage(getPackageName()));
            }
        }, AntiTheftCommon.MAX_CAPTURE_TIME);

        SurfaceView preview = findViewById(R.id.camera_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = openCamera();
            if (camera == null) {
                response(AntiTheftCommon.CLIENT_RESPONSE_CAMERA_TEMPORARY_NOT_AVAILABLE,
                        getString(R.string.report_capture_cmd_failed), null);
                stopCapture();
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.takePicture(null, null, new CameraPictureCallback(this));
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Capture failed", e);
            response(AntiTheftCommon.CLIENT_RESPONSE_FAILED, getString(R.string.report_capture_cmd_failed), null);
            stopCapture();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onDestroy() {
        stopCapture();   // closed or recreated before a photo or the timeout
        super.onDestroy();
    }

    private static Camera openCamera() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(i);
            }
        }
        return Camera.open(0);
    }

    /**
     * Saves the JPEG taken for the capture command and reports it.
     */
    public void savePicture(byte[] data) {
        File file = StorageUtils.makeFile(this, StorageUtils.generateFileName("jpg"));
        if (file == null) {
            response(AntiTheftCommon.CLIENT_RESPONSE_EXTERNAL_STORAGE_NOT_AVAILABLE,
                    getString(R.string.report_capture_cmd_failed), null);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            response(AntiTheftCommon.CLIENT_RESPONSE_SUCCESS, getString(R.string.report_capture_success),
                    file.getPath());
        } catch (IOException e) {
            LOGGER.warn("Cannot save the picture", e);
            response(AntiTheftCommon.CLIENT_RESPONSE_FAILED, getString(R.string.report_capture_cmd_failed), null);
        }
    }

    /**
     * Reports the capture once; later calls (such as a timeout after the photo) are ignored.
     */
    public void response(int result, String message, String filePath) {
        if (responded) {
            return;
        }
        responded = true;
        LOGGER.info("Capture result " + result + ": " + message);
        if (operation != null) {
            final Context context = getApplicationContext();
            final AntiTheftReport report = AntiTheftReport.withFile(message, filePath);
            final boolean success = result == AntiTheftCommon.CLIENT_RESPONSE_SUCCESS;
            // The report may go over the network, so it is sent off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AntiTheftService.deliverResult(context, operation, report, success);
                }
            }).start();
        }
    }

    public void stopCapture() {
        handler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (timeoutReceiver != null) {
            unregisterReceiver(timeoutReceiver);
            timeoutReceiver = null;
        }
        AntiTheftPreferencesManager.getInstance(this).putBoolean(PREF_CAMERA_ACTIVITY_STATUS, false);
        if (!isDestroyed()) {   // from onDestroy on a rotation, finish would end the new instance too
            finish();
        }
    }
}
