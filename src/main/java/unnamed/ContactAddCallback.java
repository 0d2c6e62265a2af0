/*
 * Handles the add actions of the spam settings screen: mode 1 adds whitelist numbers, any other
 * mode adds a blocked content word, and addToBlackList adds blacklist numbers with the block types
 * chosen in a checkbox dialog. Each path opens a DatabaseAdapter, writes rows, mirrors each new
 * row into a content provider and updates the stored count. It then starts a SpamSyncTask thread,
 * refreshes the matching button label and shows a dialog; the phone paths do this only if at least
 * one entry was written. A number already in the opposite list is rejected with a conflict dialog.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.util.Locale;
import java.util.StringTokenizer;

public final class ContactAddCallback
        implements CheckboxDialogListener, DialogCallback {
    public final SpamSettingsFragment fragment;
    public final String input;
    public final int mode;

    @Override
    public final void start2() {
        // mode holds the constructor's type argument, and only the value 1 selects the whitelist
        // path.
        switch (this.mode) {
            case 1: {
                boolean added = false;
                String separator = "(";
                DatabaseAdapter db = new DatabaseAdapter(fragment.activity);
                db.open2();
                // Entries are comma separated, each one written as "phone(name)".
                StringTokenizer tokenizer = new StringTokenizer(input, ",");
                while (tokenizer.hasMoreElements()) {
                    // The try wraps each entry, so a failure on one entry is logged and the loop
                    // moves on to the next.
                    try {
                        // Each entry is split on "(", so "111(home)" gives phone "111" and, once
                        // ")" is removed, name "home", while "111" alone gives an empty name.
                        // Spaces are not trimmed, so in "111, 222" the second phone is " 222".
                        StringTokenizer entryTokenizer = new StringTokenizer(tokenizer.nextToken(), separator);
                        if (entryTokenizer.hasMoreTokens()) {
                            String phone = entryTokenizer.nextToken();
                            String name = "";
                            if (entryTokenizer.hasMoreTokens()) {
                                name = entryTokenizer.nextToken().replace(")", "");
                            }
                            if (phone != null && phone.length() > 0) {
                                // A number that is already blacklisted is refused with a conflict
                                // dialog, and nothing is written for it.
                                if (db.checkInBlacklist(phone)) {
                                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.conflictBlackList));
                                } else {
                                    db.addWhitelist(0, phone, name);
                                    added = true;
                                    // The whitelist count is recounted from the table, not
                                    // incremented, so the stored value matches the actual rows.
                                    int countTable = db.countTable("nhcWhitelist");
                                    fragment.spamPrefs.setWhitelistCount(countTable);
                                    // The provider insert has its own try, so a failure there is
                                    // only logged and the database row stays.
                                    try {
                                        android.content.ContentResolver contentResolver = fragment.getContext().getContentResolver();
                                        Uri uri = Uri.parse("content://com.braverex.antispam.provider/white_list");
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("name", name);
                                        contentValues.put("phone", phone);
                                        contentValues.put("type_block", Integer.valueOf(0));
                                        contentResolver.insert(uri, contentValues);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The sync thread, the label update, the dialog and the cleared input box happen
                // once after the loop, and only if at least one entry was written.
                if (added) {
                    new Thread(new SpamSyncTask(this, 18)).start();
                    fragment.viewWhitelistButton.setText(new StringBuilder().append(fragment.getString(AppStringRes.view_whitelist)).append(" (").append(Integer.toString(fragment.spamPrefs.getWhitelistCount())).append(")").toString());
                    AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.addedwhitelist));
                    fragment.addWhitelistEditBox.setText("");
                }
                db.close2();
                return;
            }
            default: {
                DatabaseAdapter db = new DatabaseAdapter(fragment.activity);
                db.open2();
                // Words are lower-cased with the default locale, so "Free" and "free" reach
                // addWord as the same string.
                String word = input.toLowerCase(Locale.getDefault());
                long addResult = db.addWord(word);
                db.close2();
                fragment.newWordEditBox.setText("");
                int count = fragment.spamPrefs.getInt("number_contentlist", 0);
                // Only an addWord result of 99 raises the count read from "number_contentlist",
                // writes the provider row and starts sync task 19. The edit box is cleared, the
                // label refreshed and the dialog shown whatever the result.
                if (addResult == 99) {
                    count++;
                    fragment.spamPrefs.setContentListCount(count);
                    try {
                        android.content.ContentResolver contentResolver = fragment.getContext().getContentResolver();
                        Uri uri = Uri.parse("content://com.braverex.antispam.provider/block_content");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("word", word);
                        contentResolver.insert(uri, contentValues);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    new Thread(new SpamSyncTask(this, 19)).start();
                }
                fragment.viewWordListButton.setText(new StringBuilder().append(fragment.getString(AppStringRes.view_list_word)).append(" (").append(Integer.toString(count)).append(")").toString());
                AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.addedcontentlist));
                return;
            }
        }
    }

    @Override
    public final void addToBlackList(boolean[] type_block) {
        // type_block[0] sets or clears bit 1 and type_block[1] sets or clears bit 2 of blockFlags,
        // each mask keeping the other bit. So {true,false} gives 1, {false,true} gives 2, both
        // true give 3 and both false give 0.
        if (type_block[0]) {
            fragment.blockFlags = fragment.blockFlags | 1;
        } else {
            fragment.blockFlags = fragment.blockFlags & 2;
        }
        if (type_block[1]) {
            fragment.blockFlags = fragment.blockFlags | 2;
        } else {
            fragment.blockFlags = fragment.blockFlags & 1;
        }
        boolean added = false;
        DatabaseAdapter db = new DatabaseAdapter(fragment.activity);
        db.open2();
        StringTokenizer tokenizer = new StringTokenizer(input, ",");
        while (true) {
            if (tokenizer.hasMoreElements()) {
                String name = "";
                try {
                    StringTokenizer entryTokenizer = new StringTokenizer(tokenizer.nextToken(), "(");
                    if (entryTokenizer.hasMoreTokens()) {
                        String phone = entryTokenizer.nextToken();
                        if (entryTokenizer.hasMoreTokens()) {
                            name = entryTokenizer.nextToken().replace(")", "");
                        }
                        if (phone != null && phone.length() > 0) {
                            if (db.checkInWhitelist(phone)) {
                                // The conflict message shows the phone in bold markup before the
                                // shared text.
                                AppUtils2.showCustomDialog(fragment.getActivity(), "<b>" + phone + "</b> - " + fragment.getString(AppStringRes.conflictWhiteList));
                            } else if (db.addBlacklist(fragment.blockFlags, phone, name) == 99) {
                                added = true;
                                int blacklistCount = fragment.spamPrefs.getBlacklistCount() + 1;
                                fragment.spamPrefs.setBlacklistCount(blacklistCount);
                                try {
                                    android.content.ContentResolver contentResolver = fragment.getContext().getContentResolver();
                                    Uri uri = Uri.parse("content://com.braverex.antispam.provider/black_list");
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("name", name);
                                    contentValues.put("phone", phone);
                                    // The provider row carries the same blockFlags as the database
                                    // row.
                                    contentValues.put("type_block", Integer.valueOf(fragment.blockFlags));
                                    contentResolver.insert(uri, contentValues);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                break;
            }
        }
        if (added) {
            // Sync task 17 starts once after the loop, and only if some number was added.
            new Thread(new SpamSyncTask(this, 17)).start();
            fragment.viewBlacklistButton.setText(fragment.getString(AppStringRes.view_blacklist) + " (" + fragment.spamPrefs.getBlacklistCount() + ")");
            AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.addedblacklist));
            fragment.blacklistPhoneEdit.setText("");
        }
        db.close2();
    }

    /**
     * The dialog's stop callback needs no action here.
     */
    @Override
    public final void stop() {
    }

    /**
     * type becomes mode, which picks the path in start2; addToBlackList ignores it.
     */
    public ContactAddCallback(SpamSettingsFragment fragment, String input, int type) {
        mode = type;
        this.fragment = fragment;
        this.input = input;
    }
}
