package unnamed;

import android.content.ContentValues;
import android.view.View;

import com.braverex.safebox.note.NotePrivateOpenActivity;

/**
 * Buttons of the note editor: action 0 goes back, 1 saves the note and closes, and 2 closes
 * without saving. A note is stored with its title and text encrypted with the box key.
 */
public final class NoteOpenClickListener implements View.OnClickListener {
    public final NotePrivateOpenActivity activity;
    public final int action;

    public NoteOpenClickListener(NotePrivateOpenActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        NotePrivateOpenActivity activity = this.activity;
        if (this.action == 1) {
            byte[] key = AppUtils.getKey(activity);
            ContentValues values = new ContentValues();
            values.put(NoteDao.columns[1], CryptoUtils.encrypt(activity.titleEdit.getText().toString(), key));
            values.put(NoteDao.columns[2], CryptoUtils.encrypt(activity.bodyEdit.getText().toString(), key));
            values.put(NoteDao.columns[3], String.valueOf(System.currentTimeMillis()));
            values.put("user_id", 1);
            NoteDao.getInstance(activity.getApplicationContext());
            NoteDao.openDatabase();
            if (activity.isNew) {
                NoteDao.database.insert("note", null, values);
            } else {
                NoteDao.database.update("note", values, "_id = ?", new String[]{String.valueOf(activity.noteId)});
            }
        }
        activity.finish();
    }
}
