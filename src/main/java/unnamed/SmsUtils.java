package unnamed;

import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

/**
 * Dual-SIM state of the conversation screen. {@code active} means a second SIM can send, so the
 * user picks the SIM for each message.
 */
public final class SmsUtils {
    public boolean active;
    public String firstSlotValue;
    public boolean slotsDiffer;
    public boolean deliveryReport;

    /**
     * Identifies the SIM in the given slot (0 or 1) by its subscription id. Throws when the slot
     * holds no active SIM or the phone state may not be read.
     */
    public static String getSlotValue(int slot, Context context) throws MessageException {
        try {
            SubscriptionManager manager = (SubscriptionManager) context
                    .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionInfo info = manager == null ? null : manager.getActiveSubscriptionInfoForSimSlotIndex(slot);
            if (info == null) {
                throw new MessageException("No SIM in slot " + slot);
            }
            return String.valueOf(info.getSubscriptionId());
        } catch (MessageException e) {
            throw e;
        } catch (Exception e) {
            throw new MessageException("SIM slot " + slot + " unreadable: " + e.getMessage());
        }
    }

    /**
     * The SmsManager of the second SIM on phones whose vendor API takes a SIM index
     * (SmsManager.getDefault(int)), or null where there is none.
     */
    public static SmsManager getSecondSmsManager() {
        try {
            return (SmsManager) SmsManager.class.getMethod("getDefault", int.class).invoke(null, 1);
        } catch (Exception e) {
            return null;
        }
    }
}
