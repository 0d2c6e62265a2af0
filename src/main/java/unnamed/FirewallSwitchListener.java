package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.widget.CompoundButton;

import com.braverex.firewall.BVPNService;

/**
 * Kind 0 is the firewall switch: turning it on asks for VPN consent (the answer comes back to
 * FirewallFragment.onActivityResult with request 1110), turning it off stops the VPN service.
 * Kind 1 is the ad-block option: it is saved, and a running VPN is restarted with it.
 */
public final class FirewallSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FirewallFragment fragment;
    public final int kind;

    public FirewallSwitchListener(FirewallFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Changes made while the view is being built only mirror the current state.
        if (!fragment.viewCreated) {
            return;
        }
        Activity activity = fragment.getActivity();
        switch (kind) {
            case 0: {
                // updateStatus also sets the switch; a state that already matches the service
                // needs no action.
                boolean running = fragment.isVpnServiceRunning();
                if (checked && !running) {
                    Intent consent = VpnService.prepare(activity);
                    if (consent != null) {
                        fragment.startActivityForResult(consent, 1110);
                    } else {
                        fragment.onActivityResult(1110, Activity.RESULT_OK, null);
                    }
                } else if (!checked && running) {
                    Intent intent = new Intent(activity, BVPNService.class);
                    intent.putExtra("cmd", 0);
                    activity.startService(intent);
                }
                return;
            }
            default: {
                fragment.prefs.putBoolean("FIREWALL_STATUS_OPTION_ADS_BLOCK", checked);
                if (fragment.isVpnServiceRunning()) {
                    Intent intent = new Intent(activity, BVPNService.class);
                    intent.putExtra("cmd", checked ? 2 : 1);
                    activity.startService(intent);
                }
                return;
            }
        }
    }
}
