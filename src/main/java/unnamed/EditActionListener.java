package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.video.VideoPrivateActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Buttons of the private video screen: action 0 goes back, 1 restores the checked videos to the
 * folders they came from, 2 asks before deleting them, and 3 leaves or enters edit mode. As the
 * delete dialog's callback, it starts the delete.
 */
public final class EditActionListener implements View.OnClickListener, ActionCallback {
    public final VideoPrivateActivity activity;
    public final int action;

    public EditActionListener(VideoPrivateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    private ArrayList checkedItems() {
        ArrayList checked = new ArrayList();
        for (Object item : this.activity.items) {
            if (((VideoItem) item).checked) {
                checked.add(item);
            }
        }
        return checked;
    }

    @Override
    public void onClick(View view) {
        VideoPrivateActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                ArrayList checked = checkedItems();
                if (checked.size() > 0) {
                    new AsyncTask<Object, Void, Integer>() {
                        @Override
                        protected Integer doInBackground(Object... params) {
                            return restore((ArrayList) params[0]);
                        }

                        @Override
                        protected void onPostExecute(Integer restored) {
                            Toast.makeText(activity, restored + " "
                                    + activity.getString(LockStringIds.video_count_restore), Toast.LENGTH_LONG).show();
                            activity.onClickEdit(null);
                            activity.items.clear();
                            activity.importTask = new MultiModeLoaderTask(activity, activity, activity.items);
                            activity.importTask.execute(new Void[0]);
                        }
                    }.execute(checked);
                }
                break;
            case 2:
                if (checkedItems().size() > 0) {
                    AppUtils.showDialogWithListener(activity, "",
                            activity.getString(LockStringIds.confirm_delete_private_video), this);
                }
                break;
            default:
                activity.onClickEdit(view);
                break;
        }
    }

    /**
     * The delete was confirmed: the checked videos and their records are removed.
     */
    @Override
    public void start2() {
        ArrayList checked = checkedItems();
        if (checked.size() > 0) {
            new BatchOperationTask(this.activity, this.activity, checked).execute(new ArrayList[]{checked});
        }
    }

    /**
     * Decrypts each video back into the folder it was imported from, under its first name (into
     * the movies folder when it has no record), then drops the encrypted copy and its record.
     * Returns how many came back.
     */
    private int restore(ArrayList items) {
        VideoDao.getInstance(this.activity.getApplicationContext());
        int restored = 0;
        for (Object object : items) {
            VideoItem item = (VideoItem) object;
            try {
                VideoEntry entry = VideoDao.findByName(item.name);
                if (entry == null) {
                    entry = VideoDao.findByName(item.name + ".bk");
                }
                File encrypted = new File(item.path);
                File clear = BoxUtils.prepareVideoFile(this.activity, encrypted);
                if (clear == null) {
                    throw new IOException("cannot decrypt " + encrypted);
                }
                File dest = entry != null
                        ? new File(entry.oldParent, entry.oldName)
                        : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), clear.getName());
                dest.getParentFile().mkdirs();
                AppUtils.copyStream(new FileInputStream(clear), new FileOutputStream(dest));
                clear.delete();
                encrypted.delete();
                if (entry != null) {
                    VideoDao.deleteByName(entry);
                }
                AppUtils2.scanFile(this.activity, dest);
                restored++;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return restored;
    }
}
