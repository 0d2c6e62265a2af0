/*
 * Static one-line wrappers that call platform APIs directly: creating remote media user info,
 * setting a notification action's semantic action, ending a call and starting precomputed text
 * params. The two warm-up methods have empty bodies.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSessionManager;
import android.telecom.TelecomManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ApiCompat {

    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void setSemanticAction(Notification.Action.Builder builder, int action) {
        builder.setSemanticAction(action);
    }

    public static void warmUpCache() {
    }

    public static void warmUpPool() {
    }

    /**
     * TelecomManager.endCall requires the caller to hold the platform's call-answering permission.
     */
    public static void endCall(TelecomManager telecomManager) {
        telecomManager.endCall();
    }

    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
