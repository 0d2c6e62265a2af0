package com.braverex.mobile.bms.batman.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of one anti-theft operation as stored in the operation's report column: the message sent
 * back to the owner and, where the operation produced one, its position or file.
 */
public class AntiTheftReport {
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_ACCURACY = "accuracy";
    private static final String KEY_FILE = "file";

    private final String message;
    private Double latitude;
    private Double longitude;
    private Float accuracy;
    private String file;

    public AntiTheftReport(String message) {
        this.message = message == null ? "" : message;
    }

    public static AntiTheftReport withLocation(String message, double latitude, double longitude,
            float accuracy) {
        AntiTheftReport report = new AntiTheftReport(message);
        report.latitude = latitude;
        report.longitude = longitude;
        report.accuracy = accuracy;
        return report;
    }

    public static AntiTheftReport withFile(String message, String file) {
        AntiTheftReport report = new AntiTheftReport(message);
        report.file = file;
        return report;
    }

    /**
     * Reads a stored report; null for a null, empty or malformed one.
     */
    public static AntiTheftReport parse(String stored) {
        if (stored == null || stored.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            AntiTheftReport report = new AntiTheftReport(json.optString(KEY_MESSAGE, ""));
            if (json.has(KEY_LATITUDE) && json.has(KEY_LONGITUDE)) {
                report.latitude = json.getDouble(KEY_LATITUDE);
                report.longitude = json.getDouble(KEY_LONGITUDE);
                report.accuracy = (float) json.optDouble(KEY_ACCURACY, 0);
            }
            if (json.has(KEY_FILE)) {
                report.file = json.getString(KEY_FILE);
            }
            return report;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getMessage() {
        return message;
    }

    public boolean hasLocation() {
        return latitude != null && longitude != null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy == null ? 0 : accuracy;
    }

    public String getFile() {
        return file;
    }

    /**
     * The stored form that parse reads back.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_MESSAGE, message);
            if (hasLocation()) {
                json.put(KEY_LATITUDE, latitude);
                json.put(KEY_LONGITUDE, longitude);
                json.put(KEY_ACCURACY, (double) getAccuracy());
            }
            if (file != null) {
                json.put(KEY_FILE, file);
            }
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
