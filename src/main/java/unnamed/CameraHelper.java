package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;

/**
 * The intruder photo of the app lock: the front camera takes one picture. CameraStateCallback
 * opens the camera's session on the image reader, captureCallback asks for the still, and
 * ImageSaveListener hands the picture to ImageSaver, which stores it for ListImageCaptureActivity.
 */
public final class CameraHelper {
    public static CameraDevice camera;
    public static ImageReader imageReader;
    public static final CameraCaptureSession.StateCallback captureCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            try {
                CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                request.addTarget(imageReader.getSurface());
                session.capture(request.build(), null, null);
            } catch (Exception e) {
                e.printStackTrace();
                close();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            close();
        }
    };

    private CameraHelper() {
    }

    /** Takes a picture with the front camera for the locked app packageName. */
    public static void takePicture(Context context, String packageName) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String front = null;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    front = id;
                }
            }
            if (front == null) {
                return;
            }
            close();
            imageReader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 1);
            imageReader.setOnImageAvailableListener(new ImageSaveListener(context, packageName, new int[1]), null);
            manager.openCamera(front, new CameraStateCallback(), null);
        } catch (Exception e) {
            // no camera permission, or the camera is in use
            e.printStackTrace();
            close();
        }
    }

    public static void close() {
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
