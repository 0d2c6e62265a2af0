/*
 * Handles a dialog button for the given activity. Action 0 opens an app-store details page through
 * a VIEW intent. Any other action opens the system location-source settings screen. Which button
 * was pressed is never read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.braverex.ui.activity.BMSActivity;

public final class BmsDialogClickListener
  implements DialogInterface.OnClickListener
{
  public final BMSActivity activity;
  /**
   * Fixed at construction: 0 selects the store page, and every other value selects the location
   * settings.
   */
  public final int action;

  public BmsDialogClickListener(BMSActivity activity, int action)
  {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (this.action)
    {
    case 0:
	  Intent marketIntent = new Intent("android.intent.action.VIEW");
	  marketIntent.setData(Uri.parse("market://details?id=bms.main"));
      this.activity.startActivity(marketIntent);
      int counter = AppUtils2.counter;
      return;
    default:
      this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
  }
}
