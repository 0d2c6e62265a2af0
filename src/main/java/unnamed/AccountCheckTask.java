package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braverex.core.BkavApplication;
import com.braverex.setup.Account;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;

public final class AccountCheckTask implements Runnable {
    public final AppPreferences prefs;
    public final Context context;
    public final Handler uiHandler;
    public final int mode;

    public AccountCheckTask(AppPreferences prefs, Context context, Handler uiHandler, int mode) {
        this.mode = mode;
        this.prefs = prefs;
        this.context = context;
        this.uiHandler = uiHandler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String erro = "";
                Context c = this.context;
                Handler handler = this.uiHandler;
                AppPreferences pre = this.prefs;
                // runtime errors propagate; any other failure is reported as "-1"
                try {
                    try {
                        String host = pre.getHavePhoneNumber();
                        if (host.startsWith("+")) {
                            host = host.substring(1, host.length());
                        }
                        erro = erro + "username=" + URLEncoder.encode(host, "utf-8");
                        erro = erro + "&imei=" + URLEncoder.encode("", "utf-8");
                        erro = erro + "&model=" + URLEncoder.encode(Build.MODEL, "utf-8");
                        erro = erro + "&api_version=" + 1;
                    } catch (UnsupportedEncodingException exception) {
                        AppUtils2.writeDebugLog("AccountUtility::doCheckExistUser: Exception: " + exception.getLocalizedMessage());
                    }
                    boolean checkFpt = pre.getBuildFpt(Boolean.FALSE);
                    String allResult;
                    if (checkFpt) {
                        AppUtils2.writeDebugLog("AccountUtility::doCheckExistUser: Check FPT");
                        if (ApiUrls.stringZ2 == null) {
                            ApiUrls.stringZ2 = AppUtils.decode("");
                        }
                        allResult = AppUtils2.postVerifyRequest(c, ApiUrls.stringZ2, erro);
                    } else {
                        AppUtils2.writeDebugLog("AccountUtility::doCheckExistUser: Check Thong thuong");
                        if (ApiUrls.stringF2 == null) {
                            ApiUrls.stringF2 = AppUtils.decode("");
                        }
                        allResult = AppUtils2.postVerifyRequest(c, ApiUrls.stringF2, erro);
                        if (allResult == null) {
                            AppUtils2.writeDebugLog("AccountUtility::doCheckExistUser: Check thong thuong du phong");
                            if (ApiUrls.stringT == null) {
                                ApiUrls.stringT = AppUtils.decode("");
                            }
                            allResult = AppUtils2.postVerifyRequest(c, ApiUrls.stringT, erro);
                        }
                    }
                    if (allResult == null) {
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", "-1");
                        msg.setData(bundle);
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                        return;
                    } else {
                        AppUtils2.writeDebugLog("AccountUtility::doCheckExistUser: response khac null");
                        ArrayList results = parseResponse(allResult);
                        if (results.isEmpty()) {
                            Message msg2 = new Message();
                            Bundle bundle2 = new Bundle();
                            bundle2.putCharSequence("data", "-1");
                            msg2.setData(bundle2);
                            if (handler != null) {
                                handler.sendMessage(msg2);
                            }
                            return;
                        }
                        for (int k = 0; k < results.size(); k++) {
                            KeyValue res = (KeyValue) results.get(k);
                            String value = res.secondValue;
                            String key = res.firstValue;
                            if ("result".equalsIgnoreCase(key)) {
                                AppUtils2.writeDebugLog("AccountUtility::doCheckExistUser: value = " + value);
                                if (value.equals("1")) {
                                    pre.setCheckExistUserSuccess(Boolean.TRUE);
                                    pre.putBoolean("xac_thuc_chua_co_pass", true);
                                    Message msg3 = new Message();
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putCharSequence("data", "3");
                                    msg3.setData(bundle3);
                                    if (handler != null) {
                                        handler.sendMessage(msg3);
                                    }
                                } else if (value.equals("2")) {
                                    pre.setCheckExistUserSuccess(Boolean.TRUE);
                                    Message msg4 = new Message();
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putCharSequence("data", "6");
                                    msg4.setData(bundle4);
                                    if (handler != null) {
                                        handler.sendMessage(msg4);
                                    }
                                } else if (value.equals("0")) {
                                    pre.setCheckExistUserSuccess(Boolean.TRUE);
                                    pre.setTempLogin();
                                    Message msg5 = new Message();
                                    Bundle bundle5 = new Bundle();
                                    bundle5.putCharSequence("data", "-2");
                                    msg5.setData(bundle5);
                                    if (handler != null) {
                                        handler.sendMessage(msg5);
                                    }
                                } else if (value.equals("9")) {
                                    pre.setWrongCooperateVersion(Boolean.TRUE);
                                    Message msg6 = new Message();
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putCharSequence("data", "wrong_cooperate");
                                    msg6.setData(bundle6);
                                    if (handler != null) {
                                        handler.sendMessage(msg6);
                                    }
                                }
                            }

                            if ("emei".equalsIgnoreCase(key)) {
                                pre.setHave2PhoneNumber(value);
                            } else if ("custommer_name".equalsIgnoreCase(key)) {
                                pre.putString("Account's name", value);
                            } else if ("password".equalsIgnoreCase(key)) {
                                ;
                            } else if ("email".equalsIgnoreCase(key)) {
                                pre.setBmisEmail(value);
                            } else if ("date_end".equalsIgnoreCase(key)) {
                                try {
                                    pre.setDateEnd(Long.parseLong(value));
                                    Message msg7 = new Message();
                                    Bundle bundle7 = new Bundle();
                                    bundle7.putCharSequence("data", "10");
                                    msg7.setData(bundle7);
                                    if (handler != null) {
                                        handler.sendMessage(msg7);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if ("active".equalsIgnoreCase(key)) {
                                if (value.equals("1")) {
                                    pre.setActive(true);
                                    AppUtils2.runInBackground(BkavApplication.appContext);
                                } else {
                                    pre.setActive(false);
                                }
                            } else if ("phone_flag".equalsIgnoreCase(key)) {
                                if (res.secondValue.equals("1")) {
                                    pre.putBoolean("full_active", true);
                                    pre.setActive(true);
                                    pre.setExperied(false);
                                } else {
                                    pre.putBoolean("full_active", false);
                                }
                            }
                        }
                        return;
                    }
                } catch (RuntimeException exception) {
                    throw exception;
                } catch (Exception exception) {
                    AppUtils2.writeDebugLog("AccountUtility::doCheckExistUser: Exception: " + exception.getLocalizedMessage());
                    Message msg8 = new Message();
                    Bundle bundle8 = new Bundle();
                    bundle8.putCharSequence("data", "-1");
                    msg8.setData(bundle8);
                    if (handler != null) {
                        handler.sendMessage(msg8);
                    }
                    return;
                }
            }
            default:
                checkAccount();
        }
    }

    private void checkAccount() {
        String data = "";
        Context context = this.context;
        Handler uiHandler = this.uiHandler;
        AppPreferences prefs = this.prefs;
        // runtime errors propagate; any other failure is reported as "-1"
        try {
            Calendar startTime = Calendar.getInstance();
            long timeDistance = startTime.getTimeInMillis() - AppUtils2.startTime;
            if (timeDistance < 300000) {
                return;
            }
            try {
                String phoneNumber = prefs.getHavePhoneNumber();
                if (phoneNumber.startsWith("+")) {
                    phoneNumber = phoneNumber.substring(1, phoneNumber.length());
                }
                data = data + "username=" + URLEncoder.encode(phoneNumber, "utf-8");
                data = data + "&imei=" + URLEncoder.encode("", "utf-8");
                data = data + "&api_version=1";
            } catch (UnsupportedEncodingException exception) {
                AppUtils2.writeDebugLog(exception.getLocalizedMessage());
            }
            if (ApiUrls.stringX2 == null) {
                ApiUrls.stringX2 = AppUtils.decode("");
            }
            String response = AppUtils2.postVerifyRequest(context, ApiUrls.stringX2, data);
            if (response == null) {
                Message msg1 = new Message();
                Bundle bundle1 = new Bundle();
                bundle1.putCharSequence("data", "-1");
                msg1.setData(bundle1);
                if (uiHandler != null) {
                    uiHandler.sendMessage(msg1);
                }
                return;
            }
            ArrayList entries = this.parseResponse(response);
            if (entries.isEmpty()) {
                Message msg2 = new Message();
                Bundle bundle2 = new Bundle();
                bundle2.putCharSequence("data", "-1");
                msg2.setData(bundle2);
                if (uiHandler != null) {
                    uiHandler.sendMessage(msg2);
                }
                return;
            }
            for (int i = 0; i < entries.size(); i++) {
                KeyValue entry = (KeyValue) entries.get(i);
                String value = entry.secondValue;
                String key = entry.firstValue;
                if ("result".equalsIgnoreCase(key)) {
                    if (value.equals("1")) {
                        prefs.setCheckExistUserSuccess(Boolean.TRUE);
                        prefs.putBoolean("xac_thuc_chua_co_pass", true);
                        Message msg3 = new Message();
                        Bundle bundle3 = new Bundle();
                        bundle3.putCharSequence("data", "3");
                        msg3.setData(bundle3);
                        if (uiHandler != null) {
                            uiHandler.sendMessage(msg3);
                        }
                    } else if (value.equals("2")) {
                        prefs.setCheckExistUserSuccess(Boolean.TRUE);
                        Message msg4 = new Message();
                        Bundle bundle4 = new Bundle();
                        bundle4.putCharSequence("data", "6");
                        msg4.setData(bundle4);
                        if (uiHandler != null) {
                            uiHandler.sendMessage(msg4);
                        }
                    } else if (value.equals("0")) {
                        prefs.setCheckExistUserSuccess(Boolean.TRUE);
                        prefs.setTempLogin();
                        context.startActivity(new Intent(context, Account.class));
                        Message msg5 = new Message();
                        Bundle bundle5 = new Bundle();
                        bundle5.putCharSequence("data", "-2");
                        msg5.setData(bundle5);
                        if (uiHandler != null) {
                            uiHandler.sendMessage(msg5);
                        }
                    }
                }

                if ("emei".equalsIgnoreCase(key)) {
                    prefs.setHave2PhoneNumber(value);
                } else if ("password".equalsIgnoreCase(key)) {
                    ;
                } else if ("email".equalsIgnoreCase(key)) {
                    prefs.setBmisEmail(value);
                } else if ("date_end".equalsIgnoreCase(key)) {
                    try {
                        prefs.setDateEnd(Long.parseLong(value));
                        Message msg6 = new Message();
                        Bundle bundle6 = new Bundle();
                        bundle6.putCharSequence("data", "10");
                        msg6.setData(bundle6);
                        if (uiHandler != null) {
                            uiHandler.sendMessage(msg6);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                if ("active".equalsIgnoreCase(key)) {
                    if (value.equals("1")) {
                        prefs.setActive(true);
                    } else {
                        prefs.setActive(false);
                    }
                }
                if ("index_billing_status".equalsIgnoreCase(key)) {
                    if (value.equals("1")) {
                        prefs.setRenewedThailand(true);
                    } else if (value.equals("0")) {
                        prefs.setRenewedThailand(false);
                    }
                }
            }
        } catch (RuntimeException exception) {
            throw exception;
        } catch (Exception exception) {
            Message msg7 = new Message();
            Bundle bundle7 = new Bundle();
            bundle7.putCharSequence("data", "-1");
            msg7.setData(bundle7);
            if (uiHandler != null) {
                uiHandler.sendMessage(msg7);
            }
        }
    }

    public final ArrayList parseResponse(String response) {
        ArrayList entries;
        StringTokenizer tokenizer;
        switch (mode) {
            case 0:
                entries = new ArrayList();
                tokenizer = new StringTokenizer(response, "\n");
                while (true) {
                    if (!tokenizer.hasMoreElements()) {
                        return entries;
                    }
                    KeyValue entry = this.parseLine(tokenizer.nextToken());
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
            default:
                entries = new ArrayList();
                tokenizer = new StringTokenizer(response, "\n");
                while (true) {
                    if (!tokenizer.hasMoreElements()) {
                        return entries;
                    }
                    KeyValue entry = this.parseLine(tokenizer.nextToken());
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
        }
    }

    public final KeyValue parseLine(String line) {
        KeyValue entry;
        StringTokenizer tokenizer;
        switch (mode) {
            case 0:
                tokenizer = new StringTokenizer(line, ":");
                if (tokenizer.countTokens() == 2) {
                    entry = new KeyValue(tokenizer.nextToken(), tokenizer.nextToken());
                    return entry;
                }
                return null;
            default:
                tokenizer = new StringTokenizer(line, ":");
                if (tokenizer.countTokens() == 2) {
                    entry = new KeyValue(tokenizer.nextToken(), tokenizer.nextToken());
                    return entry;
                }
                return null;
        }
    }
}
