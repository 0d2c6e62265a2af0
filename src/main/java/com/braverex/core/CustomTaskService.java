/*
 * IntentService that handles intents whose TASK_NAME extra is "UPDATE_MAC_ADRRESS". It reads the
 * Wi-Fi MAC address and posts it, with the stored account credentials, to the update-MAC URL. It
 * reports the outcome to an ActivityMessageHandler as a Message whose "data" string is either the
 * server's result value or "-1". parsePairs splits the server reply into key:value lines, and each
 * pair keyed "result" produces one message. Work runs on the IntentService worker thread, one
 * intent at a time, and prefs and taskName are refreshed for each intent.
 */
package com.braverex.core;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.StringTokenizer;

import unnamed.ActivityMessageHandler;
import unnamed.ApiUrls;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.KeyValue;

public class CustomTaskService extends IntentService {
    /**
     * Receives one Message per reported outcome, with the string stored under "data" in its
     * bundle.
     */
    public final ActivityMessageHandler handler = new ActivityMessageHandler(this);
    public String taskName = "";
    public AppPreferences prefs;

    public CustomTaskService() {
        super("CustomTaskService");
    }

    /**
     * A newline-separated line becomes a KeyValue only if it splits on ':' into exactly two
     * tokens; other lines are dropped. StringTokenizer skips empty tokens, so "result:1" and
     * "result::1" both give (result, 1), while "time:12:30" has three tokens and is dropped. An
     * empty string returns an empty list.
     */
    public static ArrayList parsePairs(String str) {
        ArrayList<KeyValue> pairs = new ArrayList<>();

        StringTokenizer tokenizer = new StringTokenizer(str, "\n");

        while (tokenizer.hasMoreElements()) {

            String token = tokenizer.nextToken();

            KeyValue pair = null;

            StringTokenizer tokenizer1 = new StringTokenizer(token, ":");

            if (tokenizer1.countTokens() == 2) {
                pair = new KeyValue(tokenizer1.nextToken(), tokenizer1.nextToken());
            }

            if (pair != null) {
                pairs.add(pair);
            }
        }

        return pairs;
    }


    @Override
    public final void onHandleIntent(Intent intent) {
        // A missing extra leaves taskName null, and the intent then does nothing.
        taskName = intent.getStringExtra("TASK_NAME");

        prefs = AppPreferences.getInstance(getApplicationContext());

        if (taskName != null) {
            if (taskName.equals("UPDATE_MAC_ADRRESS")) {

                Context context = getApplicationContext();

                int initState = AppUtils2.initState;

                String macAddress = null;

                try {
                    WifiManager wifiManager;

                    wifiManager = (WifiManager)
                            context.getApplicationContext().getSystemService(WIFI_SERVICE);

                    WifiInfo wInfo = wifiManager.getConnectionInfo();

                    macAddress = wInfo.getMacAddress();

                    // A null or empty address triggers one more read; if Wi-Fi is off, it is
                    // switched on just for that read and then switched off again.
                    if (macAddress == null || macAddress.length() == 0) {

                        if (wifiManager.isWifiEnabled()) {

                            wInfo = wifiManager.getConnectionInfo();

                            macAddress = wInfo.getMacAddress();

                        } else {

                            wifiManager.setWifiEnabled(true);

                            wInfo = wifiManager.getConnectionInfo();

                            macAddress = wInfo.getMacAddress();

                            wifiManager.setWifiEnabled(false);
                        }
                    }
                } catch (Exception e) {
                    // Any failure leaves the address null, and the request is then sent without a
                    // value parameter.
                    macAddress = null;
                }

                try {

                    String params = "";

                    try {

                        StringBuilder builder = new StringBuilder("username=");
                        // Each field is URL-encoded as UTF-8; type is always 1, giving for example
                        // "username=...&pass=...&type=1&value=...&api_version=1".
                        builder.append(URLEncoder.encode(prefs.getHavePhoneNumber(), "utf-8"));
                        builder.append("&pass=");
                        builder.append(URLEncoder.encode(prefs.getMd5Pass(""), "utf-8"));
                        builder.append("&type=");
                        builder.append(URLEncoder.encode(String.valueOf(1), "utf-8"));

                        if (macAddress != null) {
                            builder.append("&value=");
                            // Colons in the address are encoded as %3A, so "02:00:00:00:00:00" is
                            // sent as "02%3A00%3A00%3A00%3A00%3A00".
                            builder.append(URLEncoder.encode(macAddress, "utf-8"));
                        }

                        builder.append("&api_version=1");
                        params = builder.toString();
                    } catch (UnsupportedEncodingException ex) {
                        AppUtils2.writeDebugLog(ex.getLocalizedMessage());
                    }

                    // The URL is decoded once and cached in ApiUrls.updateMacUrl for later
                    // intents.
                    if (ApiUrls.updateMacUrl == null) {
                        ApiUrls.updateMacUrl = AppUtils.decode("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuEGNlisH0B7mdV1uo370YbLHsBVvA6w7aw=");
                    }

                    String response = AppUtils2.postVerifyRequest(getApplicationContext(),
                            ApiUrls.updateMacUrl, params);

                    // A null reply, an empty pair list and a reply without a result key all report
                    // "-1".
                    if (response == null) {
                        Message msg = new Message();

                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");

                        msg.setData(data);

                        handler.sendMessage(msg);

                        return;
                    }

                    ArrayList pairs = parsePairs(response);

                    if (pairs.isEmpty()) {
                        Message msg = new Message();

                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");

                        msg.setData(data);

                        handler.sendMessage(msg);

                        return;
                    }

                    boolean sendResponse = false;

                    // Keys are compared ignoring case, and each result pair sends its own message,
                    // so a reply with two result lines sends two messages.
                    for (int i = 0; i < pairs.size(); i++) {
                        KeyValue pair = (KeyValue) pairs.get(i);
                        if ("result".equalsIgnoreCase(pair.firstValue)) {
                            Message msg = new Message();

                            Bundle data = new Bundle();
                            data.putCharSequence("data", pair.secondValue);

                            msg.setData(data);

                            handler.sendMessage(msg);

                            sendResponse = true;
                        }
                    }

                    if (!sendResponse) {
                        Message msg = new Message();

                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");

                        msg.setData(data);

                        handler.sendMessage(msg);

                    }

                } catch (Exception e) {
                    // Exceptions inside the request block are only printed; the handler gets no
                    // "-1" message for them.
                    e.printStackTrace();
                }
            }
        }
    }
}
