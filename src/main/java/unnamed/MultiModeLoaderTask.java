/*
 * Runs one of five background jobs, chosen by a mode that the constructor fixes. Modes 0 and 1
 * load diary entries into a DiaryListAdapter. Mode 2 posts an IP lookup and shows the reply in a
 * toast. Mode 3 scans the private video directory, encrypting, thumbnailing and recording files
 * and streaming each one out as a VideoItem. Mode 4 runs a DocumentView computation and reports
 * the outcome to its listener. Every AsyncTask callback switches on mode, and the untyped fields
 * owner, arg and result mean something different in each mode, so every callback casts them to the
 * types its mode's constructor stored.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.braverex.antispam.PrivateDiaryActivity;
import com.braverex.antispam.SpamDiaryActivity;
import com.braverex.networkmoniter.Networkmoniter;
import com.braverex.safebox.video.VideoPrivateActivity;
import com.bluejamesbond.text.DocumentView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

public final class MultiModeLoaderTask extends AsyncTask {

    /**
     * Set once by a constructor and read by every callback. In doInBackground and onPostExecute,
     * any value other than 0 to 3 falls into the mode 4 branch.
     */
    public final int mode;
    /**
     * Holds the owning activity or view in modes 0, 1, 3 and 4. In mode 2 it starts as null, and
     * onPreExecute replaces it with the ProgressDialog that onPostExecute dismisses.
     */
    public KeyEvent.Callback owner;
    /**
     * Holds the input for the current mode: the DiaryListAdapter in modes 0 and 1, the IP string
     * in mode 2, the loading label in mode 3, and a SinkHolder in mode 4.
     */
    public final Object arg;
    /**
     * Holds a different slot per mode: the loaded entries in modes 0 and 1, the Context in mode 2,
     * the shared video list that onProgressUpdate fills in mode 3, and a second SinkHolder in mode
     * 4.
     */
    public Object result;


    /**
     * Runs on the background thread for modes 0 and 1. Mode 0 asks the PrivateDiaryActivity for
     * entries, and any other mode asks the SpamDiaryActivity, passing the activity to itself. The
     * list is also kept in result.
     */
    public final ArrayList loadEntries() {
        switch (mode) {
            case 0:
                result = ((PrivateDiaryActivity) owner).loadEntries();
                return (ArrayList) result;

            default:
                result = ((SpamDiaryActivity) owner).loadEntries((SpamDiaryActivity) owner);
                return (ArrayList) result;
        }
    }

    /**
     * Does the background work for each mode and returns the value that is handed to
     * onPostExecute. Mode 3 returns null because its results reach the UI through publishProgress
     * instead.
     */
    @Override
    public final Object doInBackground(Object[] args) {
        switch (mode) {
            case 0:
                return loadEntries();
            case 1:
                return loadEntries();
            case 2:
                Context  c = (Context) result;
                String arg3 = (String) arg;
                String responseResult = "";
                try {
                    String responseContent;
                    try {
                        responseContent = "ipAndress=" + URLEncoder.encode(arg3, "utf-8") + "&api_version=" + 1;
                    } catch (UnsupportedEncodingException e) {
                        AppUtils2.writeDebugLog(e.getLocalizedMessage());
                        responseContent = "";
                    }

                    // Posts the body to an address that is decoded at run time. A null response or
                    // any Exception leaves responseResult empty, so the string returned here is
                    // never null.
                    String response = AppUtils2.postVerifyRequest(c, AppUtils.decode("lQKGDkFQ4DemQUZDf3dG3fRVcnJ+gmlfH4oWSK+OVUPoO5V2clveFVgNXTVk8CxY9Gx8hBT960o="), responseContent);
                    if (response != null) responseResult = response;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return responseResult;


            case 3:
                // Skips the whole scan when the task was cancelled before it started. The
                // directory is listed first only to check that it holds something.
                if (!isCancelled()) {
                    File xlogFile = AppUtils.getPrivateVideoDir(((VideoPrivateActivity) this.owner).self);
                    if (xlogFile != null) {
                        File[] xlogs = xlogFile.listFiles();
                        if (xlogs != null && xlogs.length > 0) {
                            File mediaFilePath = AppUtils.getPrivateVideoDir(((VideoPrivateActivity) this.owner).self);
                            Context ctx = ((VideoPrivateActivity) this.owner).getApplicationContext();
                            // Runs a first pass only when encryption is enabled. Each regular file
                            // without the .bk suffix is encrypted in place and then renamed with
                            // .bk appended, so the suffix marks encrypted files and this pass
                            // skips them on later scans.
                            if (AppUtils.isEncryptionEnabled() && mediaFilePath != null) {
                                File[] files_private = mediaFilePath.listFiles();
                                if (files_private != null && files_private.length > 0) {
                                    for (int i = 0; i < files_private.length; i++) {
                                        boolean rename;
                                        BoxUtils.logDebug("ENCRYPT ALL PRIVATE MEDIA FILE FILE NAME : " + files_private[i].getName());
                                        if (files_private[i].isFile() && !files_private[i].getName().endsWith(".bk")) {
                                            byte[] p = AppUtils.getKey(ctx);
                                            if (AppUtils.encryptFile(files_private[i], p)) {
                                                rename = false;
                                                File media = files_private[i];
                                                try {
                                                    if (!media.getName().endsWith(".bk")) {
                                                        // The target is the absolute path plus .bk, so
                                                        // "1234567890123.mp4" becomes
                                                        // "1234567890123.mp4.bk". An exception here leaves
                                                        // rename false.
                                                        String temp = media.getAbsoluteFile() + ".bk";
                                                        File xFile = new File(temp);
                                                        rename = media.renameTo(xFile);
                                                    }
                                                } catch (Exception e) {
                                                }
                                                // Undo the encryption when the file could not be marked as encrypted
                                                if (!rename) AppUtils.decryptFile(files_private[i], p);
                                            }

                                        }
                                    }
                                }
                            }
                            // Runs a second pass that lists the directory again, so it sees the
                            // names the first pass changed. Each regular file becomes one
                            // VideoItem published to the UI, and an exception while handling a
                            // file skips only that file.
                            if (mediaFilePath != null) {
                                File[] files_private = mediaFilePath.listFiles();
                                if (files_private != null && files_private.length > 0) {
                                    for (File ff : files_private) {

                                        if (ff.isFile()) {
                                            VideoItem item;
                                            VideoEntry videoEntry;
                                            String duration;
                                            File fdir;
                                            String thumnailPath;
                                            File f;
                                            ContentValues initialValues;
                                            VideoDao dao = VideoDao.getInstance(((VideoPrivateActivity) this.owner).self);
                                            try {
                                                String origin_file_name = ff.getName();
                                                String origin_file_path = ff.getAbsolutePath();
                                                long create_at = 0;
                                                try {
                                                    // Reads the first 13 characters of the name as a
                                                    // number: "1234567890123.mp4" gives 1234567890123.
                                                    // Shorter or non-numeric names leave create_at at 0.
                                                    create_at = Long.parseLong(origin_file_name.substring(0, 13));
                                                } catch (Exception e) {
                                                }
                                                // Looks the file up in VideoDao by its name, then by
                                                // its name plus .bk. The adjusted fileName is set on
                                                // the entry, but the items below use the names on
                                                // disk.
                                                videoEntry = dao.getByName(origin_file_name);
                                                if (videoEntry == null) {
                                                    videoEntry = dao.getByName(origin_file_name + ".bk");
                                                    if (videoEntry != null)
                                                        videoEntry.fileName = origin_file_name + ".bk";
                                                }
                                                if (videoEntry != null) {
                                                    String getThumnailPath = videoEntry.thumbnailPath;
                                                    File getFileThumnail = new File(getThumnailPath);
                                                    // Handles a recorded file whose thumbnail is
                                                    // missing. The video is prepared through BoxUtils,
                                                    // and a micro thumbnail is saved in the private
                                                    // video_thumbnail directory as the first 13
                                                    // characters of the prepared name plus .jpg. The
                                                    // prepared file is then passed to
                                                    // moveToPrivateStorage. A name shorter than 13
                                                    // characters throws here, and the outer catch skips
                                                    // the file.
                                                    if (!getFileThumnail.exists()) {
                                                        File v = BoxUtils.prepareVideoFile(((VideoPrivateActivity) this.owner).self, ff);
                                                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(v.getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                                                        fdir = ((VideoPrivateActivity) this.owner).self.getDir("video_thumbnail", Context.MODE_PRIVATE);
                                                        f = new File(fdir, v.getName().substring(0, 13) + ".jpg");
                                                        AppUtils.saveBitmap(bitmap, f);
                                                        BoxUtils.moveToPrivateStorage(((VideoPrivateActivity) this.owner).self, v.getAbsolutePath());
                                                        // The item gets the new thumbnail path but the
                                                        // stored duration and size; the database row is not
                                                        // updated here.
                                                        item = new VideoItem(origin_file_name, videoEntry.originalName, origin_file_path, f.getPath(), create_at, videoEntry.duration, videoEntry.size);
                                                        try {
                                                            publishProgress(new VideoItem[]{item});
                                                        } catch (Exception e) {
                                                        }
                                                    } else {
                                                        // Handles a recorded file whose thumbnail exists.
                                                        // The item is built from the stored values, with the
                                                        // name and path on disk for the file itself.
                                                        origin_file_name = videoEntry.originalName;
                                                        thumnailPath = videoEntry.thumbnailPath;
                                                        duration = videoEntry.duration;
                                                        String video_size = videoEntry.size;

                                                        item = new VideoItem(ff.getName(), origin_file_name, ff.getAbsolutePath(), thumnailPath, create_at, duration, video_size);
                                                        try {
                                                            publishProgress(new VideoItem[]{item});
                                                        } catch (Exception e) {
                                                        }

                                                    }
                                                } else {
                                                    // Handles an encrypted file with no row. It is
                                                    // prepared, thumbnailed and moved as above, then a
                                                    // row is inserted with the placeholders "0KB" and
                                                    // "00:00:00". The item is published with the moved
                                                    // file's name and path.
                                                    if (origin_file_name.endsWith(".bk")) {
                                                        File outFile = BoxUtils.prepareVideoFile(((VideoPrivateActivity) this.owner).self, ff);
                                                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(outFile.getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                                                        fdir = ((VideoPrivateActivity) this.owner).self.getDir("video_thumbnail", Context.MODE_PRIVATE);
                                                        f = new File(fdir, outFile.getName().substring(0, 13) + ".jpg");
                                                        AppUtils.saveBitmap(bitmap, f);
                                                        File movedFile = BoxUtils.moveToPrivateStorage(((VideoPrivateActivity) this.owner).self, outFile.getAbsolutePath());
                                                        String outName = outFile.getName();
                                                        String movedName = movedFile.getName();
                                                        String video_name = AppUtils.generateVideoName();
                                                        thumnailPath = f.getAbsolutePath();
                                                        // ensureOpen is called before the static database is
                                                        // used. A failed insert is swallowed, so the item is
                                                        // still published even without a stored row.
                                                        VideoDao.ensureOpen();
                                                        try {
                                                            initialValues = new ContentValues();
                                                            initialValues.put(VideoDao.COLUMNS[1], outName);
                                                            initialValues.put(VideoDao.COLUMNS[2], movedName);
                                                            initialValues.put(VideoDao.COLUMNS[3], video_name);
                                                            initialValues.put(VideoDao.COLUMNS[4], thumnailPath);
                                                            initialValues.put(VideoDao.COLUMNS[5], create_at);
                                                            initialValues.put(VideoDao.COLUMNS[6], "0KB");
                                                            initialValues.put(VideoDao.COLUMNS[7], "00:00:00");
                                                            VideoDao.database.insertOrThrow("video", null, initialValues);
                                                        } catch (Exception ee) {

                                                        }
                                                        try {
                                                            VideoItem ii = new VideoItem(movedFile.getName(), outFile.getName(), movedFile.getAbsolutePath(), f.getAbsolutePath(), create_at, "00:00:00", "0KB");
                                                            publishProgress(new VideoItem[]{ii});
                                                        } catch (Exception e) {
                                                        }
                                                    } else {
                                                        // Handles an unencrypted file with no row, reached
                                                        // when encryption is off or the first pass left the
                                                        // file without .bk. The thumbnail is named from the
                                                        // first 13 characters of the file name and is
                                                        // generated only when absent. The file is then moved
                                                        // to private storage and recorded with placeholder
                                                        // size and duration.
                                                        fdir = ((VideoPrivateActivity) this.owner).self.getDir("video_thumbnail", Context.MODE_PRIVATE);
                                                        f = new File(fdir, origin_file_name.substring(0, 13) + ".jpg");
                                                        if (!f.exists()) {
                                                            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(origin_file_path, MediaStore.Images.Thumbnails.MICRO_KIND);
                                                            AppUtils.saveBitmap(bitmap, f);
                                                        }
                                                        thumnailPath = f.getAbsolutePath();
                                                        File outFile = BoxUtils.moveToPrivateStorage(((VideoPrivateActivity) this.owner).self, ff.getAbsolutePath());
                                                        String video_name = outFile.getName();
                                                        String video_duration = "00:00:00";
                                                        String video_size = "0KB";
                                                        String video_media_path = AppUtils.generateVideoName();
                                                        VideoDao.ensureOpen();
                                                        try {
                                                            initialValues = new ContentValues();
                                                            initialValues.put(VideoDao.COLUMNS[1], origin_file_name);
                                                            initialValues.put(VideoDao.COLUMNS[2], video_name);
                                                            initialValues.put(VideoDao.COLUMNS[3], video_media_path);
                                                            initialValues.put(VideoDao.COLUMNS[4], thumnailPath);
                                                            initialValues.put(VideoDao.COLUMNS[5], create_at);
                                                            initialValues.put(VideoDao.COLUMNS[6], video_size);
                                                            initialValues.put(VideoDao.COLUMNS[7], video_duration);
                                                            VideoDao.database.insertOrThrow("video", null, initialValues);
                                                        } catch (Exception ee) {

                                                        }
                                                        try {
                                                            item = new VideoItem(outFile.getName(), origin_file_name, outFile.getAbsolutePath(), thumnailPath, create_at, video_duration, video_size);
                                                            publishProgress(new VideoItem[]{item});
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The scanned items have already reached the list through onProgressUpdate.
                return null;
            case 4:
            default:

                // Covers mode 4 and any unmatched mode. It calls owner.g.a with the two
                // SinkHolders built in the constructor, and an exception counts as false, which
                // onPostExecute reports through listener.d().
                Boolean b;
                try {
                    b = ((DocumentView) this.owner).g.a((SinkHolder) arg, (SinkHolder) result);
                } catch (Exception ie) {
                    ie.printStackTrace();
                    b = false;
                }
                return b;
        }

    }

    /**
     * Finishes modes 0 and 1 on the UI thread. Each returned EncodedRecord is added to the
     * adapter, and a null or empty list sets hasPendingLoad on the activity instead. loading is
     * cleared in both cases, as onCancelled also does.
     */
    public final void addEntries(ArrayList entries) {

        switch (mode) {
            case 0:
                if (entries != null && entries.size() > 0) {
                    for (EncodedRecord entry : (ArrayList<EncodedRecord>) entries) ((DiaryListAdapter) arg).add(entry);
                } else ((PrivateDiaryActivity) this.owner).hasPendingLoad = true;
                ((PrivateDiaryActivity) this.owner).loading = false;
                super.onPostExecute(entries);
                break;

            default:
                if (entries != null && entries.size() > 0) {
                    for (EncodedRecord entry : (ArrayList<EncodedRecord>) entries) ((DiaryListAdapter) arg).add(entry);
                } else ((SpamDiaryActivity) this.owner).hasPendingLoad = true;
                ((SpamDiaryActivity) this.owner).loading = false;
                super.onPostExecute(entries);
                break;
        }
    }

    /**
     * Runs on the UI thread with the value that doInBackground returned, dispatching by mode like
     * the other callbacks.
     */
    @Override
    public final void onPostExecute(Object result2) {
        switch (mode) {
            case 0:
                addEntries((ArrayList) result2);
                return;

            case 1:
                addEntries((ArrayList) result2);
                return;

            case 2:
                // Mode 2 dismisses the dialog that onPreExecute created and strips newlines from
                // the reply, so "A\nB" becomes "AB". It passes the ip_location label, the IP,
                // ":\n" and the cleaned reply to StringConcat.concat and shows the result as a
                // toast.
                String rs = (String) result2;
                ((ProgressDialog) this.owner).dismiss();
                rs = rs.replaceAll("\n", "");
                String resultText = StringConcat.concat(new StringBuilder().append(((Context)this.result).getString(StringResources.ip_location)), (String) this.arg, ":\n", rs);
                AppUtils2.showToast(0, ((Context)this.result), resultText);
                return ;

            case 3:
                // In mode 3, a list of more than one item is sorted with EntryComparator(this, 8)
                // and then reversed, which gives the reverse of the comparator's order. Lists of
                // size 0 or 1 are left as they are.
                Void v = (Void) result2;
                if(this.result != null && ((ArrayList) this.result).size() > 1) {
                    Collections.sort((ArrayList) this.result, new EntryComparator(this, 8));
                    Collections.reverse((ArrayList) this.result);
                }

                ((VideoPrivateActivity) this.owner).adapter.notifyDataSetChanged();
                if (((VideoPrivateActivity) this.owner).dialog != null && ((VideoPrivateActivity) this.owner).dialog.isShowing()) ((VideoPrivateActivity) this.owner).dialog.dismiss();
                // An empty adapter shows the empty layout and hides the list. If editMode is 1 it
                // is reset to 0 and restoreDeleteLayout is hidden. addEditLayout is shown in both
                // cases.
                if (((VideoPrivateActivity) this.owner).adapter.isEmpty()) {
                    ((VideoPrivateActivity) this.owner).emptyLayout.setVisibility(View.VISIBLE);
                    ((VideoPrivateActivity) this.owner).listView.setVisibility(View.GONE);
                    if(((VideoPrivateActivity) this.owner).editMode == 1){
                        ((VideoPrivateActivity) this.owner).editMode = 0;
                        ((VideoPrivateActivity) this.owner).restoreDeleteLayout.setVisibility(View.GONE);
                    }
                    ((VideoPrivateActivity) this.owner).addEditLayout.setVisibility(View.VISIBLE);
                } else {
                    ((VideoPrivateActivity) this.owner).addEditLayout.setVisibility(View.VISIBLE);
                    ((VideoPrivateActivity) this.owner).emptyLayout.setVisibility(View.GONE);
                    ((VideoPrivateActivity) this.owner).listView.setVisibility(View.VISIBLE);
                }
                // Sends an empty message to the activity's backListener handler after the list and
                // layouts are updated.
                Handler handler = ((VideoPrivateActivity) this.owner).backListener;
                handler.sendMessage(handler.obtainMessage());
                super.onPostExecute(v);
                return;

            case 4:
            default:
                // In mode 4, only a true result on a task that was not cancelled clears owner.n,
                // sets owner.o to 2, calls DocumentView.a and then listener.b(). Otherwise
                // listener.d() runs, and the listener may be null.
                if (((Boolean) result2).booleanValue() && !isCancelled()) {
                    ((DocumentView) this.owner).n = null;
                    ((DocumentView) this.owner).o = 2;
                    DocumentView.a((DocumentView) this.owner);
                    Cancelable listener = ((DocumentView) this.owner).f;
                    if (listener != null) listener.b();
                } else {
                    Cancelable listener = ((DocumentView) this.owner).f;
                    if (listener != null) listener.d();
                }
                return;
        }
    }

    /**
     * Runs on the UI thread before doInBackground.
     */
    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                return;

            case 1:
                super.onPreExecute();
                return;
            case 2:
                super.onPreExecute();
                // The mode 2 constructor leaves owner null, so here it gets a cancelable
                // ProgressDialog with indeterminate off, which is shown with the progress message.
                this.owner = new ProgressDialog((Context)this.result);
                ((ProgressDialog)this.owner).setMessage(((Context)this.result).getString(StringIds2.progress));
                ((ProgressDialog)this.owner).setIndeterminate(false);
                ((ProgressDialog)this.owner).setCancelable(true);
                ((ProgressDialog)this.owner).show();
                return ;

            case 3:
                // Shows the dialog built by the constructor again if it has been hidden in the
                // meantime.
                if (((VideoPrivateActivity) this.owner).dialog != null && !((VideoPrivateActivity) this.owner).dialog.isShowing()) ((VideoPrivateActivity) this.owner).dialog.show();
                super.onPreExecute();
                return;

            case 4:
            default:

                // Calls listener.h() when a listener is set.
                Cancelable listener = ((DocumentView) this.owner).f;
                if (listener != null) listener.h();

                return;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] item) {

        VideoItem[] ip;

        switch (mode) {
            case 0:
                super.onProgressUpdate(item);
                return;

            case 1:
                super.onProgressUpdate(item);
                return;

            case 3:
                // Only mode 3 handles progress. Each published VideoItem is appended to the shared
                // result list and the adapter is notified, so items appear while the scan runs.
                // result must be non-null for this cast and add.
                ip = (VideoItem[]) item;
                ((ArrayList) this.result).add(ip[0]);
                ((VideoPrivateActivity) this.owner).adapter.notifyDataSetChanged();
                super.onProgressUpdate(ip);
                return;

            default:
                super.onProgressUpdate(item);
                return;
        }
    }


    /**
     * AsyncTask calls this instead of onPostExecute after a cancel. Modes 0 and 1 clear the
     * activity's loading flag, and mode 4 calls listener.d(), the same callback as a failed run.
     */
    @Override
    public final void onCancelled() {

        switch (mode) {
            case 0:
                ((PrivateDiaryActivity) owner).loading = false;
                super.onCancelled();
                break;
            case 1:
                ((SpamDiaryActivity) owner).loading = false;
                super.onCancelled();
                break;
            case 3:
                super.onCancelled();
                break;
            case 4:
                super.onCancelled();
                Cancelable canc = ((DocumentView) owner).f;
                if (canc != null) {
                    canc.d();
                }
                break;
            default:
                super.onCancelled();
                break;
        }
    }

    /**
     * The mode 3 constructor clears the passed list and keeps it in result for onProgressUpdate to
     * fill. It builds a non-cancelable dialog with a transparent background that shows the loading
     * label plus a space, stores it on the activity and shows it at once.
     */
    public MultiModeLoaderTask(VideoPrivateActivity activity, Context c, ArrayList result2) {
        this.mode = 3;
        this.owner = activity;
        this.result = result2;
        if(result2 != null) ((ArrayList)this.result).clear();
        this.arg = activity.getString(VideoStringIds.video_loading_private);
        View myView = View.inflate(c, LayoutIds.dialog_progressbar, null);
        TextView tv_title = (TextView) myView.findViewById(ViewIds4.tvTitle);
        ((VideoPrivateActivity) owner).dialog = new Dialog(c);
        tv_title.setText((String) arg + " ");
        StringUtils.setWindowBackground(((VideoPrivateActivity) owner).dialog, android.R.color.transparent);
        ((VideoPrivateActivity) owner).dialog.setContentView(myView);
        ((VideoPrivateActivity) owner).dialog.setCancelable(false);

        if (((VideoPrivateActivity) owner).dialog != null && !((VideoPrivateActivity) owner).dialog.isShowing()) ((VideoPrivateActivity)owner).dialog.show();
    }

    /**
     * The mode 4 constructor changes the owner's TextStyle fontWeight only when it differs,
     * marking the style dirty. It then creates the two SinkHolders that doInBackground passes to
     * owner.g.a.
     */
    public MultiModeLoaderTask(DocumentView main, float value) {
        this.mode = 4;
        this.owner = main;
        TextStyle nt = ((DocumentView) this.owner).g.d;
        if (!nt.fontWeight.equals(value)) {
            nt.fontWeight = value;
            nt.markDirty();
        }

        this.arg = new SinkHolder(this);
        this.result = new SinkHolder(this);

    }

    /**
     * The mode 2 constructor puts the IP string in arg and the Networkmoniter in result, which the
     * later callbacks cast to Context. owner stays null until onPreExecute.
     */
    public MultiModeLoaderTask(String s, Networkmoniter networkmoniter) {
        this.mode = 2;
        this.arg= s;
        this.result = networkmoniter;
    }


    /**
     * Constructor for mode 0 or 1; result stays null until loadEntries stores the list.
     */
    public MultiModeLoaderTask(Activity host, DiaryListAdapter adapter, int mode) {
        this.mode = mode;
        this.owner = host;
        this.arg = adapter;
        this.result = null;
    }

}
