/*
 * Record built by parsing a purchase JSON string once, keeping the type, the raw json, productId,
 * developerPayload and token.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseInfo {
    public final String type;
    public final String json;
    public final String productId;
    public final String developerPayload;
    public final String token;

    public PurchaseInfo(final String type, final String json) throws JSONException {
        this.type = type;
        this.json = json;
        // Throws JSONException when json is not a JSON object; missing keys give "" from
        // optString.
        final JSONObject jsonObject = new JSONObject(json);
        jsonObject.optString("orderId");
        jsonObject.optString("packageName");
        this.productId = jsonObject.optString("productId");
        // Results of the other opt reads are discarded; only the assigned fields are kept.
        jsonObject.optLong("purchaseTime");
        jsonObject.optInt("purchaseState");
        this.developerPayload = jsonObject.optString("developerPayload");
        // The "token" key wins when present, and "purchaseToken" is the fallback.
        this.token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
    }

    @Override
    public final String toString() {
        return "PurchaseInfo(type:" + this.type + "):" + this.json;
    }
}
