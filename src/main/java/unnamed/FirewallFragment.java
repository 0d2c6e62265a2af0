/*
 * Shows a firewall screen with a switch for the VPN service and a checkbox for ad blocking, both
 * wired to FirewallSwitchListener. When an activity result with request code 1110 succeeds, it
 * starts the service with cmd 2 if ad blocking is checked and 1 otherwise; on cancel it turns the
 * switch back off. The switch and status label are static, so updateStatus can be called from
 * other classes, but only after onCreateView has assigned them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.braverex.firewall.BVPNService;

public class FirewallFragment extends Fragment {
  public static SwitchCompat vpnSwitch;
  public CheckBox adsBlockCheck;
  public boolean viewCreated = false;
  public static TextView statusText;
  public AppPreferences prefs;
  public int state = 0;

  public FirewallFragment() {
  }

  /**
   * Throws NullPointerException if called before any onCreateView has assigned the static views.
   */
  public static void updateStatus(Context context, boolean on) {
    vpnSwitch.setChecked(on);
    if (on) {
      statusText.setText(context.getString(StringResources.status_firewall_on));
    } else {
      statusText.setText(context.getString(StringResources.status_firewall_off));
    }
  }

  @Override
  public void onActivityResult(int requestId, int resultCode, Intent data) {
    super.onActivityResult(requestId, resultCode, data);
    if (requestId == 1110) {
      // -1 is Activity.RESULT_OK and 0 is Activity.RESULT_CANCELED. Other result codes change
      // nothing.
      if (resultCode == -1) {
        // Starting is skipped while the service is already running, so a repeated result does not
        // send a second command.
        if (!this.isVpnServiceRunning()) {
          Intent intent = new Intent(this.getActivity(), BVPNService.class);
          if (adsBlockCheck.isChecked()) {
            intent.putExtra("cmd", 2);
          } else {
            intent.putExtra("cmd", 1);
          }
          this.getActivity().startService(intent);
        }
      } else if (resultCode == 0) {
        vpnSwitch.setChecked(false);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    prefs = AppPreferences.getInstance(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View layout = inflater.inflate(LayoutRes2.fragment_firewall, container, false);
    statusText = layout.findViewById(ButtonIdRes.textStatusVPN);
    vpnSwitch = layout.findViewById(ButtonIdRes.switchVPN);
    vpnSwitch.setTextOn(getString(StringResources.status_on));
    vpnSwitch.setTextOff(getString(StringResources.status_off));
    vpnSwitch.setOnCheckedChangeListener(new FirewallSwitchListener(this, 0));
    adsBlockCheck = layout.findViewById(ButtonIdRes.optionAdsBlock);
    adsBlockCheck.setOnCheckedChangeListener(new FirewallSwitchListener(this, 1));

    // The initial UI mirrors whether the service is running. The saved ad-block option, defaulting
    // to true, is applied only when the service runs; otherwise the box starts unchecked.
    if (isVpnServiceRunning()) {
      updateStatus(this.getActivity(), true);
      boolean adsBlockStatus = this.prefs.getBoolean("FIREWALL_STATUS_OPTION_ADS_BLOCK", true);
      adsBlockCheck.setChecked(adsBlockStatus);
    } else {
      updateStatus(this.getActivity(), false);
      adsBlockCheck.setChecked(false);
    }

    viewCreated = true;
    return layout;
  }

  public final boolean isVpnServiceRunning() {
    ActivityManager manager = (ActivityManager) this.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
    // Since Android O, getRunningServices reports only the caller's own services, which is enough
    // to find this app's service.
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (BVPNService.class.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
