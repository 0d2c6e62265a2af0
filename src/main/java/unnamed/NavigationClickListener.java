/*
 * Handles clicks in a PrivateContentFragment by switching on an integer action code. Codes 0–10
 * and 12 each start one private-content activity. Codes 11 and 13 swap which layouts are visible
 * inside the fragment. Code 14 checks the typed password with a PasswordCheckTask, and code 15
 * verifies the password and then records a row in the report_2 table. Any other code goes back
 * through host.handleBack(). Most branches also call AppUtils2.scheduleScrollUpdate with the
 * host's scroll and content views; some call it before starting the activity and some after.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.backup.BackupPrivateActivity;
import com.braverex.safebox.backup.RestorePrivateActivity;
import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.message.SmsPrivateActivity;
import com.braverex.safebox.note.NotePrivateActivity;
import com.braverex.safebox.setting.SafeBoxSettingActivity;
import com.braverex.safebox.video.VideoPrivateActivity;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Public and mutable, so changing it changes what the next click does. Only values 0 to 15
     * have their own case; every other value reaches the default branch.
     */
    public int action;
    public final PrivateContentFragment host;

    /**
     * Stores the action unchanged, so any code can be set here, unlike the three-argument
     * constructor.
     */
    public NavigationClickListener(PrivateContentFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    /** Keeps action 15 or 16; any other value becomes 14. */
    public NavigationClickListener(PrivateContentFragment host, int action, int unused) {
        // Example: passing 3 gives 14, so the click runs the password check instead of opening the
        // video list. Passing 16 keeps 16, which has no case and lands in the default branch. The
        // third argument is ignored.
        this(host, action == 15 ? 15 : (action == 16 ? 16 : 14));
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                Intent openList = new Intent(host.getActivity(), FilePrivateActivity.class);
                host.startActivity(openList);
                break;
            }
            case 1: {
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                Intent openList = new Intent(host.getActivity(), FolderPrivateActivity.class);
                host.startActivity(openList);
                break;
            }
            case 2: {
                Intent openList = new Intent(host.getActivity(), ImagePrivateActivity.class);
                host.startActivity(openList);
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            case 3: {
                Intent openList = new Intent(host.getActivity(), VideoPrivateActivity.class);
                host.startActivity(openList);
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            case 4: {
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                Intent openList = new Intent(host.getActivity(), BackupPrivateActivity.class);
                host.startActivity(openList);
                break;
            }
            case 5: {
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                Intent openList = new Intent(host.getActivity(), RestorePrivateActivity.class);
                host.startActivity(openList);
                break;
            }
            case 6: {
                Intent openList = new Intent(host.getActivity(), SmsPrivateActivity.class);
                host.startActivity(openList);
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            case 7: {
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                Intent openList = new Intent(host.getActivity(), CallLogPrivateActivity.class);
                host.startActivity(openList);
                break;
            }
            case 8: {
                Intent openList = new Intent(host.getActivity(), ContactPrivateActivity.class);
                host.startActivity(openList);
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            case 9: {
                Intent openList = new Intent(host.getActivity(), SafeBoxSettingActivity.class);
                host.startActivity(openList);
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            case 10: {
                Intent openList = new Intent(host.getActivity(), AppLockerActivity.class);
                host.startActivity(openList);
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            // Shows only the image/video section and the back button. It sets the image_video
            // string as the open title and blanks the other title, without starting any activity.
            case 11: {
                host.menuLayout.setVisibility(View.GONE);
                host.loginLayout.setVisibility(View.GONE);
                host.fileFolderLayout.setVisibility(View.GONE);
                host.imageVideoLayout.setVisibility(View.VISIBLE);
                host.backButton.setVisibility(View.VISIBLE);
                host.openTitleView.setText(host.getString(LockStringIds.image_video));
                host.titleView.setText("");
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            case 12: {
                Intent openList = new Intent(host.getActivity(), NotePrivateActivity.class);
                host.startActivity(openList);
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            // Mirror of case 11 for the file/folder section, titled with the file_folder_private
            // string.
            case 13: {
                host.menuLayout.setVisibility(View.GONE);
                host.loginLayout.setVisibility(View.GONE);
                host.imageVideoLayout.setVisibility(View.GONE);
                host.fileFolderLayout.setVisibility(View.VISIBLE);
                host.backButton.setVisibility(View.VISIBLE);
                host.openTitleView.setText(host.getString(LockStringIds.file_folder_private));
                host.titleView.setText("");
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
                break;
            }
            case 14: {
                // The password text is read here, before the field is cleared on the next line.
                // Swapping the two lines would hand the task an empty string.
                PasswordCheckTask passwordCheckTask = new PasswordCheckTask(host.getActivity(), host.passwordEditText.getText().toString(), host.loginLayout
                        , host.menuLayout);
                host.passwordEditText.setText("");
                // The task already holds the login and menu layouts, so it can update them once
                // the check completes.
                passwordCheckTask.start();
                InputMethodManager inputMethodManager = (InputMethodManager) host.getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard only if it was not shown with SHOW_FORCED.
                inputMethodManager.hideSoftInputFromWindow(host.passwordEditText.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            case 15: {
                // Password verification and keyboard hiding happen before any database work. A
                // failure further down does not undo them.
                PrivateContentFragment.verifyPassword(host);
                AppUtils2.hideKeyboard(host.getActivity(), host.passwordEditText);
                // Taken once, this timestamp is used both for the same-day comparison and as the
                // stored date of a new row.
                long date = System.currentTimeMillis();
                CallSmsRuleDb callSmsRuleDb = new CallSmsRuleDb(host.getActivity());
                callSmsRuleDb.open2();

                // Latest report of type 10 / detail 2, if any.
                Report report = null;
                Cursor cursor = null;
                try {
                    SQLiteDatabase database = (SQLiteDatabase) callSmsRuleDb.database;
                    // Only the first row is read. Ordering by date descending makes that row the
                    // newest report with type 10 and detail 2.
                    cursor = database.query("report_2",
                            new String[]{"_id", "type", "detail", "date", "phoneNumCrypted"},
                            "type = ? and detail = ?",
                            new String[]{String.valueOf(10), String.valueOf(2)},
                            null, null, "date DESC");
                    if (cursor != null && cursor.moveToNext()) {
                        // Columns are passed in the order _id, date, detail, type, then
                        // phoneNumCrypted parsed as an int. A non-numeric count makes parseInt
                        // throw a NumberFormatException, which is a RuntimeException and so
                        // propagates out of onClick through the catch below.
                        report = new Report(cursor.getInt(0), cursor.getLong(3),
                                cursor.getInt(2), cursor.getInt(1),
                                Integer.parseInt(cursor.getString(4)));
                    }
                } catch (RuntimeException e) {
                    // Unchecked exceptions propagate. Only checked ones are swallowed and leave
                    // report as null, which then leads to the insert path.
                    throw e;
                } catch (Exception e) {
                    report = null;
                } finally {
                    // Runs on every path, including the rethrow, so the query cursor is always
                    // closed.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // Same day as the latest report: increase its counter.
                if (report != null) {
                    int id = report.id;
                    // Days are compared as formatted text in the device's default time zone. A
                    // report at 09:00 and a click at 21:00 on the same day match. A report at
                    // 23:59 and a click at 00:01 the next day do not, so the second click inserts
                    // a new row.
                    Format format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    if (format.format(Long.valueOf(date)).equals(format.format(Long.valueOf(report.date)))) {
                        // The counter is increased in memory first, and that value is what gets
                        // written to phoneNumCrypted.
                        report.phoneNumberEncrypt++;
                        ContentValues values;
                        try {
                            // If reopening the database or creating the values fails, onClick
                            // returns without writing, and the increment is lost.
                            callSmsRuleDb.open2();
                            values = new ContentValues();
                        } catch (Exception e) {
                            return;
                        }
                        int detail = report.detail;
                        // The row is matched on both _id and detail, and the count of affected
                        // rows is not checked. Any exception ends the handler silently.
                        try {
                            values.put("_id", Integer.valueOf(id));
                            values.put("phoneNumCrypted", Integer.valueOf(report.phoneNumberEncrypt));
                            values.put("detail", Integer.valueOf(detail));
                            values.put("type", Integer.valueOf(report.type));
                            ((SQLiteDatabase) callSmsRuleDb.database)
                                    .update("report_2", values, "_id = ? and detail = ?",
                                            new String[]{"" + id, "" + detail});
                        } catch (Exception e) {
                            return;
                        }
                        // Returning here means a same-day click never reaches the insert path
                        // below.
                        return;
                    }
                }

                // Otherwise insert a new report unless an identical one exists.
                try {
                    // Reached when there is no matching report, or when the newest one is from
                    // another day. The duplicate check needs the same type, detail, exact
                    // millisecond date and a count of "1", so it only matches a row stored at this
                    // very instant.
                    Cursor existing = ((SQLiteDatabase) callSmsRuleDb.database)
                            .query("report_2",
                                    new String[]{"_id", "type", "detail", "date", "phoneNumCrypted"},
                                    "type = ? and detail = ? and date = ? and phoneNumCrypted = ?",
                                    new String[]{String.valueOf(10), String.valueOf(2),
                                            String.valueOf(date), "1"}, null, null, null);
                    // A null cursor skips the insert. A new row starts its count at "1".
                    if (existing != null && existing.getCount() <= 0) {
                        ContentValues values = new ContentValues();
                        values.put("type", Integer.valueOf(10));
                        values.put("detail", Integer.valueOf(2));
                        values.put("date", Long.valueOf(date));
                        values.put("phoneNumCrypted", "1");
                        ((SQLiteDatabase) callSmsRuleDb.database).insert("report_2", null, values);
                    }
                    if (existing != null) {
                        existing.close();
                    }
                } catch (RuntimeException e) {
                    // As in the first query, unchecked exceptions propagate while checked ones end
                    // the handler quietly.
                    throw e;
                } catch (Exception e) {
                    return;
                }
                break;
            }
            // Handles action 16 and any value outside 0–15 by going back first, then scheduling
            // the scroll update.
            default: {
                host.handleBack();
                AppUtils2.scheduleScrollUpdate(host.getContext(), host.scrollView, host.contentView);
            }
        }
    }
}
