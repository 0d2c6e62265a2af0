package com.braverex.firewall;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The platform's VPN builder: Android parses addresses with a method the JVM lacks, and only the
 * system can open a tunnel. This one keeps what the service asks for and opens a file as the
 * tunnel.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    public static final List<String> addresses = new ArrayList<>();
    public static final List<String> allowedApps = new ArrayList<>();

    @RealObject
    private VpnService.Builder builder;

    public static void reset() {
        addresses.clear();
        allowedApps.clear();
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        addresses.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return builder;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) {
        allowedApps.add(packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        File tunnel = File.createTempFile("tun", null);
        tunnel.deleteOnExit();
        return ParcelFileDescriptor.open(tunnel, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
