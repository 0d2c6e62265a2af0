package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font from its font provider, on the executor it is given (under lock).
 */
public final class DiskStore {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public Executor executor;

    public DiskStore(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** Fetches the font; a provider that has no usable font file reports a failure. */
    public final void load(final FontLoadCallback loadCallback) {
        Executor runOn;
        synchronized (lock) {
            runOn = executor;
        }
        runOn.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
                    if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                        throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                    }
                    FontsContractCompat.FontInfo[] fonts = result.getFonts();
                    if (fonts == null || fonts.length == 0) {
                        throw new RuntimeException("fetchFonts failed (empty result)");
                    }
                    if (fonts[0].getResultCode() != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + fonts[0].getResultCode() + ")");
                    }
                    loadCallback.onLoaded();
                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                    loadCallback.onFailed(e);
                }
            }
        });
    }
}
