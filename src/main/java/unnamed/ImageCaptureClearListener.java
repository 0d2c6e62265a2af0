package unnamed;

import com.braverex.safebox.applock.ListImageCaptureActivity;

/** The "clear all captured images" request of the captured-images screen, which DialogOkListener kind 0 carries out. */
public final class ImageCaptureClearListener {
    public final ListImageCaptureActivity activity;

    public ImageCaptureClearListener(ListImageCaptureActivity activity) {
        this.activity = activity;
    }
}
