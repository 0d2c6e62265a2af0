package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.StringTokenizer;

/**
 * Confirms a pending add from the call and SMS block screen. Mode 0 adds the typed entries to the
 * blacklist once the SMS/call choice is confirmed; mode 1 adds them to the whitelist. Entries are
 * comma separated, each written as "phone" or "phone(name)".
 */
public final class PhoneNumberCallback implements CheckboxDialogListener, DialogCallback {
    public final SpamCallFragment fragment;
    public final String input;
    public final int mode;

    public PhoneNumberCallback(SpamCallFragment fragment, String input, int mode) {
        this.fragment = fragment;
        this.input = input;
        this.mode = mode;
    }

    /**
     * Bit 1 is SMS and bit 2 is call, in the order the dialog lists them.
     */
    @Override
    public final void addToBlackList(boolean[] checkedStates) {
        int blockType = 0;
        if (checkedStates.length > 0 && checkedStates[0]) {
            blockType |= 1;
        }
        if (checkedStates.length > 1 && checkedStates[1]) {
            blockType |= 2;
        }
        fragment.blockType = blockType;
        // Nothing is blocked with both boxes cleared, so nothing is added.
        if (blockType == 0) {
            AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.select_atleast_block));
            return;
        }
        if (addEntries(false, blockType)) {
            fragment.viewBlacklistButton.setText(fragment.getString(AppStringRes.view_blacklist) + " (" + fragment.blockListStore.getBlacklistCount() + ")");
            AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.addedblacklist));
            fragment.blacklistInput.setText("");
        }
    }

    /**
     * The whitelist answer: each entry not already on the blacklist is added.
     */
    @Override
    public final void start2() {
        if (mode == 0) {
            return;
        }
        if (addEntries(true, 0)) {
            fragment.viewWhitelistButton.setText(fragment.getString(AppStringRes.view_whitelist) + " (" + fragment.blockListStore.getWhitelistCount() + ")");
            AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.addedwhitelist));
            fragment.whitelistInput.setText("");
        }
    }

    /**
     * Adds the entries to the whitelist (white) or the blacklist with blockType; an entry on the
     * other list is reported instead. True when one was added, and the filters then reload.
     */
    public final boolean addEntries(boolean white, int blockType) {
        boolean added = false;
        DatabaseAdapter db = new DatabaseAdapter(fragment.activity);
        db.open2();
        StringTokenizer tokenizer = new StringTokenizer(input, ",");
        while (tokenizer.hasMoreTokens()) {
            try {
                String[] entry = splitEntry(tokenizer.nextToken());
                String phone = entry[0];
                String name = entry[1];
                if (phone.length() == 0) {
                    continue;
                }
                if (white ? db.checkInBlacklist(phone) : db.checkInWhitelist(phone)) {
                    AppUtils2.showCustomDialog(fragment.getActivity(), white
                            ? fragment.getString(AppStringRes.conflictBlackList)
                            : "<b>" + phone + "</b> - " + fragment.getString(AppStringRes.conflictWhiteList));
                } else if (white) {
                    db.addWhitelist(0, phone, name);
                    added = true;
                    fragment.blockListStore.setWhitelistCount(db.countTable("nhcWhitelist"));
                    insertToProvider("white_list", name, phone, 0);
                } else if (db.addBlacklist(blockType, phone, name) == 99) {
                    added = true;
                    fragment.blockListStore.setBlacklistCount(db.countTable("nhcBlacklist"));
                    insertToProvider("black_list", name, phone, blockType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        db.close2();
        if (added) {
            reloadLists(fragment.activity);
        }
        return added;
    }

    @Override
    public final void stop() {
    }

    /**
     * "123(Ann)" gives {"123", "Ann"}; "123" gives {"123", ""}.
     */
    public static String[] splitEntry(String entry) {
        StringTokenizer parts = new StringTokenizer(entry, "(");
        String phone = parts.hasMoreTokens() ? parts.nextToken().trim() : "";
        String name = parts.hasMoreTokens() ? parts.nextToken().replace(")", "") : "";
        return new String[]{phone, name};
    }

    /**
     * Mirrors the row into the separate anti-spam app's provider. That app may be missing, so a
     * failure is only printed.
     */
    public final void insertToProvider(String table, String name, String phone, int blockType) {
        try {
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("phone", phone);
            values.put("type_block", Integer.valueOf(blockType));
            fragment.getContext().getContentResolver().insert(Uri.parse("content://com.braverex.antispam.provider/" + table), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The filters keep the lists in memory, so they are read again off the main thread.
     */
    public static void reloadLists(Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                SpamFilter.loadBlackList2(appContext);
                SpamFilter.loadWhiteList2(appContext);
            }
        }).start();
    }
}
