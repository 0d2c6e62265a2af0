/*
 * Gets a GCM registration token for a sender. getToken returns a token cached in the static
 * TokenStore when the stored app version matches and the last save is under a week old; otherwise
 * it calls register. register fills the request bundle, loads or creates an RSA key pair stored
 * per subtype, and sends the request through the static InstanceIdRpcHandler. getInstance sets up
 * the store, the RPC handler and appVersion, so it must run before any token call, or store and
 * rpc are still null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

public final class GcmTokenClient {
    /**
     * Empty for the default client; passed with every store read and write, so each subtype keeps
     * its own keys and tokens.
     */
    public String subtype = "";
    /**
     * Filled lazily by register, from the store or from a freshly generated pair, and then reused.
     */
    public KeyPair keyPair = null;
    public static TokenStore store = null;
    public static InstanceIdRpcHandler rpc = null;
    public static String appVersion = null;
    /**
     * Clients keyed by subtype; getInstance only ever uses the empty key.
     */
    public static final HashMap<String, GcmTokenClient> instances = new HashMap<>();

    public final String getToken(String sender, Bundle bundle) throws IOException {
        String lastToken;
        boolean expired;
        // Calls on the main thread are refused with IOException "MAIN_THREAD" before any store
        // access.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IOException("MAIN_THREAD");
        }
        String storedVersion = store.get("appVersion");
        // A missing or changed app version, or no saved timestamp, forces a new registration.
        if (storedVersion == null || !storedVersion.equals(appVersion) || (lastToken = store.get("lastToken")) == null) {
            expired = true;
        } else {
            // a cached token is reused for at most one week
            expired = System.currentTimeMillis() / 1000 > Long.parseLong(lastToken) + 604800;
        }
        String cachedToken = null;
        if (!expired) {
            TokenStore tokenStore = store;
            String currentSubtype = this.subtype;
            synchronized (tokenStore) {
                // Read under the store's lock, keyed by subtype and sender.
                cachedToken = tokenStore.prefs.getString(TokenStore.cacheKey(currentSubtype, sender), null);
            }
        }
        if (cachedToken != null) {
            return cachedToken;
        }
        boolean noTtl = bundle.getString("ttl") == null;
        String type = bundle.getString("type");
        // Only plain requests are cached: any ttl value, or type "jwt", skips saveToken, so the
        // next call registers again.
        boolean cacheable = !"jwt".equals(type) ? noTtl : false;
        String register = register(sender, bundle);
        if (cacheable) {
            store.saveToken(this.subtype, sender, register, appVersion);
        }
        return register;
    }

    public final String register(String sender, Bundle bundle) throws IOException {
        bundle.putString("scope", "GCM");
        bundle.putString("sender", sender);
        String subtypeValue;
        // The default empty subtype falls back to the sender id.
        if (!"".equals(this.subtype)) {
            subtypeValue = this.subtype;
        } else {
            subtypeValue = sender;
        }
        // Legacy requests get only scope and sender, not the subscription and X- fields.
        if (!bundle.containsKey("legacy.register")) {
            bundle.putString("subscription", sender);
            bundle.putString("subtype", subtypeValue);
            bundle.putString("X-subscription", sender);
            bundle.putString("X-subtype", subtypeValue);
        }
        InstanceIdRpcHandler instanceIdRpcHandler = rpc;
        // The store is consulted only while this instance has no pair yet.
        if (this.keyPair == null) {
            TokenStore tokenStore = store;
            String encodedPublic = tokenStore.read(this.subtype, "|P|");
            String encodedPrivate = tokenStore.read(this.subtype, "|K|");
            KeyPair storedKeyPair = null;
            if (encodedPublic != null && encodedPrivate != null) {
                try {
                    // Flag 8 is Base64.URL_SAFE, matching the encoding used when the keys are
                    // saved.
                    byte[] publicBytes = Base64.decode(encodedPublic, 8);
                    byte[] privateBytes = Base64.decode(encodedPrivate, 8);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicBytes));
                    PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateBytes));
                    storedKeyPair = new KeyPair(publicKey, privateKey);
                } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
                    new StringBuilder(String.valueOf(e).length() + 19);
                    // Unparseable stored keys go to InvalidKeyHandler and count as absent, so a
                    // new pair is generated below.
                    InvalidKeyHandler.handle(tokenStore.context, tokenStore);
                    storedKeyPair = null;
                }
            }
            this.keyPair = storedKeyPair;
        }
        if (this.keyPair == null) {
            long currentTimeMillis = System.currentTimeMillis();
            TokenStore tokenStore2 = store;
            String currentSubtype = this.subtype;
            KeyPair generateKeyPair;
            // Generation and the write of public key, private key and creation time happen under
            // the store lock and are committed in one edit.
            synchronized (tokenStore2) {
                try {
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                    keyPairGenerator.initialize(2048);
                    generateKeyPair = keyPairGenerator.generateKeyPair();
                } catch (NoSuchAlgorithmException e) {
                    // A missing RSA provider is rethrown as an AssertionError, not an IOException.
                    throw new AssertionError(e);
                }
                SharedPreferences.Editor edit = tokenStore2.prefs.edit();
                // 11 combines URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1).
                tokenStore2.putValue(edit, currentSubtype, "|P|", Base64.encodeToString(generateKeyPair.getPublic().getEncoded(), 11));
                tokenStore2.putValue(edit, currentSubtype, "|K|", Base64.encodeToString(generateKeyPair.getPrivate().getEncoded(), 11));
                tokenStore2.putValue(edit, currentSubtype, "cre", Long.toString(currentTimeMillis));
                edit.commit();
            }
            this.keyPair = generateKeyPair;
        }
        KeyPair currentKeyPair = this.keyPair;
        // a reply that only carries a messenger is requested once more
        Intent sendRequest = instanceIdRpcHandler.sendRequest(bundle, currentKeyPair);
        // If the second reply is also messenger-only it is dropped, which ends in
        // SERVICE_NOT_AVAILABLE.
        if (sendRequest != null && sendRequest.hasExtra("google.messenger")) {
            sendRequest = instanceIdRpcHandler.sendRequest(bundle, currentKeyPair);
            if (sendRequest != null && sendRequest.hasExtra("google.messenger")) {
                sendRequest = null;
            }
        }
        rpc.getClass();
        if (sendRequest == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id takes precedence; otherwise an "unregistered" value is returned as the
        // result.
        String stringExtra = sendRequest.getStringExtra("registration_id");
        if (stringExtra == null) {
            stringExtra = sendRequest.getStringExtra("unregistered");
        }
        sendRequest.getLongExtra("Retry-After", 0);
        if (stringExtra != null) {
            return stringExtra;
        }
        // An error extra becomes the IOException message; a reply with none of these fields is
        // reported as SERVICE_NOT_AVAILABLE.
        String errorExtra = sendRequest.getStringExtra("error");
        if (errorExtra != null) {
            throw new IOException(errorExtra);
        }
        String extras = String.valueOf(sendRequest.getExtras());
        new StringBuilder(extras.length() + 29);
        new Throwable();
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public GcmTokenClient(Context context, String subtype) {
        context.getApplicationContext();
        this.subtype = subtype;
    }

    /**
     * Version code of this package, or 0 when the package manager can't find it.
     */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            String message = String.valueOf(e);
            new StringBuilder(message.length() + 38);
            return 0;
        }
    }

    public static GcmTokenClient getInstance(Context context) {
        GcmTokenClient gcmTokenClient;
        synchronized (GcmTokenClient.class) {
            Context applicationContext = context.getApplicationContext();
            // The static store and RPC handler are created once, from the application context, on
            // the first call.
            if (store == null) {
                store = new TokenStore(applicationContext);
                rpc = new InstanceIdRpcHandler(applicationContext);
            }
            // Refreshed on every call, so after an upgrade the version check in getToken rejects
            // older cached tokens.
            appVersion = Integer.toString(getAppVersion(applicationContext));
            HashMap<String, GcmTokenClient> hashMap = instances;
            gcmTokenClient = hashMap.get("");
            if (gcmTokenClient == null) {
                gcmTokenClient = new GcmTokenClient(applicationContext, "");
                hashMap.put("", gcmTokenClient);
            }
        }
        return gcmTokenClient;
    }
}
