/*
 * Runs one of three background jobs on its own thread, picked by the mode each constructor fixes.
 * Mode 0 builds a SoundPool for a NotifySoundService and starts loading a beep sound; mode 1 sends
 * a password-change request to the server and reports the outcome to the task's Handler; mode 2
 * drains a ReferenceQueue without end and forwards each reference's action to a Handler. target
 * and argument hold the per-mode inputs and are cast back in run. parseEntries turns a server
 * reply into key and value pairs for mode 1.
 */
package unnamed;

import android.content.Context;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braverex.antivirus.NotifySoundService;

import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.StringTokenizer;

public final class TaskThread extends Thread {
    /**
     * Fixed by the constructor at 0, 1 or 2; run treats any value other than 0 and 1 as mode 2.
     */
    public final int mode;
    public final Object target;
    public Object argument;

    // mode 0: NotifySoundService sound loader
    public TaskThread(NotifySoundService service, Context context) {
        super();
        mode = 0;
        target = service;
        argument = null;
        argument = context;
    }

    /**
     * Splits input on newlines, then each line on colons, keeping only lines with exactly two
     * tokens. StringTokenizer drops empty tokens, so "result:1" yields (result, 1), while "a:b:c",
     * "result:" and a line with no colon are all skipped, as are blank lines. Returns an empty
     * list when nothing matches.
     */
    public static ArrayList parseEntries(String input) {
        ArrayList entries = new ArrayList();
        StringTokenizer lineTokenizer = new StringTokenizer(input, "\n");
        while (lineTokenizer.hasMoreElements()) {
            String line = (String) lineTokenizer.nextToken();
            StringTokenizer fieldTokenizer = new StringTokenizer(line, ":");
            KeyValue entry = null;
            if (fieldTokenizer.countTokens() != 2) {
                entry = null;
            } else {
                entry = new KeyValue(fieldTokenizer.nextToken(), fieldTokenizer.nextToken());
            }

            if (entry != null) {
                entries.add(entry);
            }
        }

        return entries;
    }

    // mode 1: password change request
    public TaskThread(PasswordCheckTask task, String newPassword) {
        super();
        mode = 1;
        target = task;
        argument = newPassword;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NotifySoundService service = (NotifySoundService) target;
                Context context = (Context) argument;
                // Up to 10 simultaneous streams, stream type 3 and quality 0, in the order the
                // SoundPool constructor takes them; the pool and the loaded sound id are stored on
                // the service.
                service.soundPool = new SoundPool(10, 3, 0);
                service.soundId = service.soundPool.load(context, RawResources.bkavbeep, 1);
                SoundPool pool = service.soundPool;
                // The listener is handed this thread and attached only after load has been called.
                pool.setOnLoadCompleteListener(new SoundLoadListener(this));
                break;
            case 1:
                PasswordCheckTask task = (PasswordCheckTask) target;
                String newPassword = (String) argument;

                try {
                    String url = "";
                    try {
                        // Parameters construct
                        String username = "username=" + URLEncoder.encode(task.client.getUsername(), "utf-8");
                        String password = "&password=" + URLEncoder.encode(task.client.getPassword(""), "utf-8");
                        String newPasswordParam = "&newpassword=" + URLEncoder.encode(PasswordCheckTask.encodePassword(task, newPassword), "utf-8");
                        Context taskContext = task.context;
                        int state = AppUtils2.state;
                        String imei = "&imei=" + URLEncoder.encode("", "utf-8");
                        // Joined in fixed order username, password, newpassword, imei, then
                        // api_version=1; each value was URL-encoded as UTF-8, the new password
                        // only after PasswordCheckTask.encodePassword.
                        url = username + password + newPasswordParam + imei + "&api_version=1";
                    } catch (UnsupportedEncodingException e) {
                        AppUtils2.writeDebugLog(e.getLocalizedMessage());
                    }

                    // The server URL is looked up once and cached in the static AppUtils.serverUrl
                    // for later requests.
                    if (AppUtils.serverUrl == null)
                        AppUtils.serverUrl = UrlHelper.getUrl("");

                    String result = AppUtils2.postVerifyRequest(task.context, AppUtils.serverUrl, url);
                    // Each outcome reaches the task as a Message whose Bundle holds a code under
                    // "data"; a null or empty reply gives -1.
                    if (result == null || result.length() == 0) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");
                        message.setData(data);
                        task.handler.sendMessage(message);
                        return;
                    }

                    // An exact reply of result:imei:0, with or without one trailing newline, is
                    // checked before parsing and reported as -2.
                    if (result.equals("result:imei:0") || result.equals("result:imei:0\n")) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-2");
                        message.setData(data);
                        task.handler.sendMessage(message);
                        return;
                    }
                    ArrayList entries = parseEntries(result);
                    if (entries.isEmpty()) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");
                        message.setData(data);
                        task.handler.sendMessage(message);
                    }
                    boolean found = false;
                    // Every entry whose key equals result, ignoring case, sends its own message:
                    // value 1 gives code 4 plus the new password under new_password, any other
                    // value gives 0. A reply of "result:1\nmsg:ok" therefore sends one message
                    // with code 4.
                    for (int index = 0; index < entries.size(); index++) {
                        KeyValue entry = (KeyValue) entries.get(index);
                        if ("result".equalsIgnoreCase(entry.key)) {
                            Message message = new Message();
                            Bundle data = new Bundle();
                            if (entry.value.equals("1")) {
                                data.putCharSequence("data", "4");
                                data.putString("new_password", newPassword);
                            } else {
                                data.putCharSequence("data", "0");
                            }
                            message.setData(data);
                            task.handler.sendMessage(message);
                            found = true;
                        }
                    }
                    // A reply carrying no result key is reported as -1.
                    if (!found) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putCharSequence("data", "-1");
                        message.setData(data);
                        task.handler.sendMessage(message);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException anywhere in the request is also reported to the
                    // task as -1.
                    e.printStackTrace();
                    Message message = new Message();
                    Bundle data = new Bundle();
                    data.putCharSequence("data", "-1");
                    message.setData(data);
                    task.handler.sendMessage(message);
                }
                break;
            // Any mode other than 0 and 1 runs here; it first drops to thread priority 10,
            // Android's background level, before blocking on the queue.
            default:
                // mode 2: forwards collected references to the handler
                android.os.Process.setThreadPriority(10);
                // Interruption ends the loop quietly; any other exception is rethrown, wrapped in
                // a RuntimeException, from a Runnable posted to the Handler, so the failure
                // surfaces on the Handler's thread instead of this one.
                try {
                    while (true) {
                        // remove blocks until a reference is enqueued; each one becomes a message
                        // with what 3 carrying its action.
                        ActionReference reference = (ActionReference) ((ReferenceQueue) argument).remove();
                        Handler handler = (Handler) target;
                        handler.sendMessage(handler.obtainMessage(3, reference.action));
                    }
                } catch (InterruptedException e) {
                    // interrupted: stop watching the queue
                } catch (final Exception e) {
                    ((Handler) target).post(new Runnable() {
                        @Override
                        public void run() {
                            throw new RuntimeException(e);
                        }
                    });
                }
                break;
        }
    }

    public TaskThread(ReferenceQueue referenceQueue, MessageTarget messageTarget) {
        super();
        mode = 2;
        argument = referenceQueue;
        target = messageTarget;
        // A daemon thread, so this endless queue loop does not keep the JVM running on its own.
        setDaemon(true);
        setName("Picasso-refQueue");
    }
}
