/*
 * Camera capture callback: when the picture arrives it hands the raw bytes to the owning activity
 * to save, then tells that activity to stop capturing.
 */
package unnamed;

import android.hardware.Camera;

import com.braverex.mobile.bms.batman.operating.CameraActivity;

public final class CameraPictureCallback implements Camera.PictureCallback {
    public final CameraActivity activity;

    public CameraPictureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        activity.savePicture(data);
        activity.stopCapture();
    }
}
