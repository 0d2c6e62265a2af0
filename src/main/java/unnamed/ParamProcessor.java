package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Checks measurement parameters: reads the campaign of a referrer link, and keeps parameter
 * values only of the types that can be stored (text, cut to 100 characters, whole and decimal
 * numbers).
 */
public final class ParamProcessor {
    public static final int MAX_TEXT = 100;

    /**
     * The campaign of a referrer link's utm_ and click-id parameters, or null when it names none
     * of campaign, source, medium or gclid.
     */
    public final Bundle parseCampaign(Uri uri) {
        if (uri == null) {
            return null;
        }
        String campaign = null;
        String source = null;
        String medium = null;
        String gclid = null;
        try {
            if (uri.isHierarchical()) {
                campaign = uri.getQueryParameter("utm_campaign");
                source = uri.getQueryParameter("utm_source");
                medium = uri.getQueryParameter("utm_medium");
                gclid = uri.getQueryParameter("gclid");
            }
        } catch (UnsupportedOperationException e) {
            return null;
        }
        if (campaign == null && source == null && medium == null && gclid == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        if (campaign != null) {
            bundle.putString("campaign", campaign);
        }
        if (source != null) {
            bundle.putString("source", source);
        }
        if (medium != null) {
            bundle.putString("medium", medium);
        }
        if (gclid != null) {
            bundle.putString("gclid", gclid);
        }
        String[][] others = {{"utm_term", "term"}, {"utm_content", "content"}, {"aclid", "aclid"}, {"cp1", "cp1"}, {"anid", "anid"}};
        for (String[] other : others) {
            String value = uri.getQueryParameter(other[0]);
            if (value != null) {
                bundle.putString(other[1], value);
            }
        }
        return bundle;
    }

    /** The value as it may be stored, or null when its type cannot be. */
    public final Object sanitizeValue(Object value, String key) {
        if (value instanceof String) {
            String text = (String) value;
            return text.length() > MAX_TEXT ? text.substring(0, MAX_TEXT) : text;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        return null;
    }

    /** Puts a checked value back into the bundle under its key. */
    public final void storeParam(Object value, String key, Bundle bundle) {
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        }
    }
}
