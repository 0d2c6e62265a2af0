/*
 * Runs a VPN-based firewall switch that is driven by an integer "cmd" extra sent with
 * startService. onCreate loads the IP column of the iptable table into ipList. Command 1 or 2
 * builds a new VpnService.Builder and starts a worker thread. The worker establishes the tunnel,
 * and the result (true or false) travels through a Handler to FirewallFragment.updateStatus.
 * Command 0, onDestroy and a failed establish all go through stopVpn. builder and tunnel are
 * static, so every instance of the service shares them, and builder must be set before the worker
 * thread starts.
 */
package com.braverex.firewall;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.FirewallDbHelper;
import unnamed.FirewallFragment;
import unnamed.StringResources;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class BVPNService extends VpnService implements Handler.Callback,
        Runnable {
    /**
     * Created in onCreate, which runs on the main thread, so status messages posted from the
     * worker thread are handled there.
     */
    public Handler handler = null;
    /**
     * Replaced on every start command; run() reads it on the worker thread, so it is assigned
     * before that thread is started.
     */
    public static Builder builder = null;
    public Thread vpnThread;
    /**
     * Null means no tunnel is open. stopVpn uses this to decide whether to close the tunnel and
     * report a status.
     */
    public static ParcelFileDescriptor tunnel;
    /**
     * Stays null when the iptable query throws SQLiteException; command 2 relies on that case.
     */
    public ArrayList<String> ipList;
    public FirewallDbHelper dbHelper = null;

    @Override
    public void onCreate() {
        builder = new Builder();
        if (handler == null) {
            handler = new Handler(this);
        }

        if (dbHelper == null) {
            dbHelper = new FirewallDbHelper(this);
        }
        // Read the stored IP addresses; null when the database cannot be queried
        ArrayList<String> list;
        try {
            // All rows are read, with no selection or ordering, so ipList holds every stored IP in
            // cursor order.
            Cursor cursor = dbHelper.database.query("iptable", new String[]{"IP"}, null, null,
                    null, null, null);
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } catch (SQLiteException e) {
            list = null;
        }
        ipList = list;
    }

    /** The tunnel's own address: the "tunnel_address" setting, else 203.0.113.10. */
    private String tunnelAddress() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("tunnel_address", "203.0.113.10");
    }

    @Override
    public void onDestroy() {
        stopVpn();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A missing extra gives -1, which matches no branch, so the service only returns
        // START_NOT_STICKY.
        int cmd = intent.getIntExtra("cmd", -1);

        if (cmd == 1) {

            if (vpnThread != null) {

                // Interrupts any earlier worker before a new thread is created and the shared
                // builder is replaced.
                vpnThread.interrupt();
            }
            if (handler == null) {

                handler = new Handler(this);
            }

            builder = new Builder();
            builder.setSession("BVPNService").addAddress(tunnelAddress(), 32)
                    .addRoute("0.0.0.0", 0);

            vpnThread = new Thread(this, "BVPNService");
            vpnThread.start();
        } else if (cmd == 2) {

            if (vpnThread != null) {

                vpnThread.interrupt();
            }

            if (handler == null) {

                handler = new Handler(this);
            }

            try {
                builder = new Builder();
                // Uses a /8 prefix for the tunnel address, then adds each stored IP below as its
                // own /32 address.
                builder.setSession("BVPNService").addAddress(tunnelAddress(), 8)
                        .addRoute("0.0.0.0", 0);

                // When ipList is null, this loop throws NullPointerException, which the catch
                // below turns into a toast and a false status.
                for (String ip : ipList) {

                    builder.addAddress(ip, 32);
                }
                vpnThread = new Thread(this, "BVPNService");
                vpnThread.start();

            } catch (NullPointerException e) {
                AppUtils2.showToast(Toast.LENGTH_SHORT, this,
                        getString(StringResources.not_support_guest_mode_firewall));
                // Posting false makes handleMessage report the firewall as off, because no worker
                // was started.
                Message message = handler.obtainMessage();
                message.obj = false;
                handler.sendMessage(message);
            }
        } else if (cmd == 0) {

            stopVpn();
        }

        // The system will not recreate the service on its own after killing it, so every start
        // needs an explicit command.
        return START_NOT_STICKY;
    }

    @Override
    public void run() {

        try {
            // Only this app's own package is routed through the VPN; other apps' traffic stays
            // outside the tunnel.
            builder.addAllowedApplication(getPackageName());
            // establish() returns null when the app has no VPN permission, and that case leads to
            // the stop path below.
            tunnel = builder.establish();
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        } catch (Exception e) {
            tunnel = null;
        }

        if (tunnel == null) {
            // Because tunnel is null here, stopVpn only calls stopSelf and posts no status message
            // on this failure path.
            stopVpn();
            return;
        }

        // Reports true only after establish() has returned a descriptor.
        Message message = handler.obtainMessage();
        message.obj = true;
        handler.sendMessage(message);
    }

    public void stopVpn() {

        // There is nothing to close, so the service stops without posting a status.
        if (tunnel == null) {
            stopSelf();
            return;
        }

        try {
            tunnel.close();
            tunnel = null;
        } catch (IOException e) {

            e.printStackTrace();
        }

        // A false status is posted even when close() threw IOException; in that case tunnel keeps
        // its old reference.
        stopSelf();
        Message message = handler.obtainMessage();
        message.obj = false;
        handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message message) {

        // Every sender in this class sets obj to a Boolean. Returning false lets the Handler's own
        // handleMessage run as well.
        Boolean status = (Boolean) message.obj;
        FirewallFragment.updateStatus(getApplicationContext(), status);
        return false;
    }
}
