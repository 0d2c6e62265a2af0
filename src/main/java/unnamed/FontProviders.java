package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Finds the emoji font provider that a system app offers. */
public final class FontProviders {
    private FontProviders() {
    }

    /**
     * Returns the first system app's provider for "androidx.content.action.LOAD_EMOJI_FONT", or
     * null when the device has none.
     */
    public static FontProviderHandle create(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> found = pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : found) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                PackageInfo pkg = pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES);
                List<byte[]> certs = new ArrayList<>();
                for (Signature signature : pkg.signatures) {
                    certs.add(signature.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName,
                        "emojicompat-emoji-font", Collections.singletonList(certs));
                return new FontProviderHandle(new DiskStore(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // The provider's app went away meanwhile; try the next one.
            }
        }
        return null;
    }
}
