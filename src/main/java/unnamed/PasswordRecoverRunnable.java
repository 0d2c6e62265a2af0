package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Mode 1: asks the account server to mail the new password of a forgotten one to the account's
 * e-mail, and tells PasswordCheckTask's handler "7" (sent; sms_reset_pass: an SMS went too) or
 * "-7". This is the first commit's BackgroundTask6, whose other modes (pieces of libraries) stay
 * there.
 */
public final class PasswordRecoverRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public boolean smsReset;
    public final int taskType;

    public PasswordRecoverRunnable(final Object arg1, final Object arg2, final boolean smsReset, final int taskType) {
        this.taskType = taskType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.smsReset = smsReset;
    }

    @Override
    public final void run() {
        final int taskType = this.taskType;
        final Object arg1 = this.arg1;
        final Object arg2 = this.arg2;
        int success = 1;
        switch (taskType) {
            case 1: {
                String s = "";
                try {
                    final StringBuilder sb = new StringBuilder("username=");
                    sb.append(URLEncoder.encode(((PasswordCheckTask)arg1).accountStore.getUsername(), "utf-8"));
                    final StringBuilder sb2 = new StringBuilder("&password=");
                    sb2.append(URLEncoder.encode(((PasswordCheckTask)arg1).accountStore.getPassword(""), "utf-8"));
                    final String string = sb2.toString();
                    final StringBuilder sb3 = new StringBuilder("&new_password=");
                    sb3.append(URLEncoder.encode((String)arg2, "utf-8"));
                    final String string2 = sb3.toString();
                    final StringBuilder sb4 = new StringBuilder("&email=");
                    sb4.append(URLEncoder.encode(((PasswordCheckTask)arg1).accountStore.getEmail(""), "utf-8"));
                    s = sb.toString() + string + string2 + sb4.toString() + "&api_version=1";
                }
                catch (final UnsupportedEncodingException ex) {
                    AppUtils2.writeDebugLog(ex.getLocalizedMessage());
                }
                if (ApiUrls.changePasswordUrl == null) {
                    ApiUrls.changePasswordUrl = AppUtils.decode("");
                }
                final PasswordCheckTask passwordCheckTask = (PasswordCheckTask)arg1;
                final String postVerifyRequest = AppUtils2.postVerifyRequest(passwordCheckTask.context, ApiUrls.changePasswordUrl, s);
                final Handler handler = passwordCheckTask.handler;
                int resultOk = 0;
                if (postVerifyRequest != null && postVerifyRequest.length() != 0) {
                    final ArrayList list = new ArrayList();
                    final StringTokenizer stringTokenizer = new StringTokenizer(postVerifyRequest, "\n");
                    // each response line is a "key:value" pair
                    while (stringTokenizer.hasMoreElements()) {
                        final String nextToken = stringTokenizer.nextToken();
                        final StringTokenizer pairTokenizer = new StringTokenizer(nextToken, ":");
                        KeyValue keyValue;
                        if (pairTokenizer.countTokens() != 2) {
                            keyValue = null;
                        }
                        else {
                            keyValue = new KeyValue(pairTokenizer.nextToken(), pairTokenizer.nextToken());
                        }
                        if (keyValue != null) {
                            list.add(keyValue);
                        }
                    }
                    if (list.isEmpty()) {
                        final Message message = new Message();
                        final Bundle data = new Bundle();
                        data.putCharSequence("data", "-7");
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                    for (int j = 0; j < list.size(); ++j) {
                        final KeyValue keyValue = (KeyValue)list.get(j);
                        if ("result".equalsIgnoreCase(keyValue.firstValue)) {
                            if (keyValue.secondValue.equals("1")) {
                                final Message message2 = new Message();
                                final Bundle data2 = new Bundle();
                                data2.putCharSequence("data", "7");
                                data2.putBoolean("sms_reset_pass", this.smsReset);
                                message2.setData(data2);
                                handler.sendMessage(message2);
                            }
                            else {
                                success = 0;
                            }
                        }
                    }
                    resultOk = success;
                }
                if (resultOk == 0) {
                    final Message message3 = new Message();
                    final Bundle data3 = new Bundle();
                    data3.putCharSequence("data", "-7");
                    message3.setData(data3);
                    handler.sendMessage(message3);
                }
                return;
            }
        }
    }
}
