package com.braverex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import unnamed.AppPreferences;
import unnamed.AppUtils;

/**
 * The account's device-data task: the Wi-Fi address goes to the account server, whose answer
 * ends the task (1) or counts down its attempts (refused, or no answer).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomTaskServiceTest {
    private Application app;
    private HttpServer server;
    private String answer;
    private String received;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            received = body.toString("UTF-8");
            byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("server_address", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        AppPreferences.getInstance(app).setHavePhoneNumber("0912345678");
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        FreshHost.reset();
    }

    /** As a login starts it. */
    private AppPreferences runTask() {
        AppUtils.startBackgroundSync(app);
        Intent intent = shadowOf(app).getNextStartedService();
        while (!CustomTaskService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        return FreshHost.runIntentService(CustomTaskService.class, intent).prefs;
    }

    @Test
    public void macAddressReachesTheAccountServer() {
        answer = "result:1\n";
        AppPreferences prefs = runTask();
        assertTrue(received.contains("username=0912345678"));
        assertTrue(received.contains("&type=1"));
        assertTrue(prefs.getBoolean("UPDATE_MAC_ADDRESS_COMPLETED", false));
    }

    @Test
    public void refusalOrNoServerCountsDownTheAttempts() {
        answer = "result:0\n";
        AppPreferences prefs = runTask();
        assertEquals(2, prefs.getInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 3));

        runTask();
        assertEquals(1, prefs.getInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 3));
        runTask();
        assertEquals(0, prefs.getInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 3));
        assertFalse(prefs.getBoolean("UPDATE_MAC_ADDRESS_COMPLETED", false));
        // With no attempt left, a further refusal ends the task.
        runTask();
        assertTrue(prefs.getBoolean("UPDATE_MAC_ADDRESS_COMPLETED", false));

        prefs.putBoolean("UPDATE_MAC_ADDRESS_COMPLETED", false);
        prefs.putInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 2);
        server.stop(0);
        runTask();
        assertEquals(1, prefs.getInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 3));
        assertFalse(prefs.getBoolean("UPDATE_MAC_ADDRESS_COMPLETED", false));
    }
}
