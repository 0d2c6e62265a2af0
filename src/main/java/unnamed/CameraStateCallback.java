/*
 * Handles camera device state changes. When a device opens, it is stored in CameraHelper's static
 * field and a capture session is requested on CameraHelper's image reader surface. Disconnect and
 * error events are ignored.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import java.util.Arrays;

public final class CameraStateCallback extends CameraDevice.StateCallback {
  @Override // android.hardware.camera2.CameraDevice.StateCallback
  public void onDisconnected(CameraDevice cameraDevice) {
  }

  @Override // android.hardware.camera2.CameraDevice.StateCallback
  public void onError(CameraDevice cameraDevice, int i) {
  }

  @Override // android.hardware.camera2.CameraDevice.StateCallback
  public void onOpened(CameraDevice cameraDevice) {
    CameraHelper.camera = cameraDevice;
    try {
      // CameraHelper.imageReader must already exist, or this throws. A null handler means the
      // session callbacks run on the calling thread's looper.
      cameraDevice.createCaptureSession(Arrays.asList(CameraHelper.imageReader.getSurface()), CameraHelper.captureCallback, null);
    } catch (CameraAccessException e) {
      e.printStackTrace();
    }
  }
}
