/*
 * Handles clicks on the license-expired screen, with the mode fixed at construction choosing the
 * action. Mode 0 closes the screen, 1 opens a shop web page whose query carries the stored phone
 * number, and 2 opens the purchase screen. Mode 3 opens the store page and ignores any failure.
 * Any other mode starts the key-request screen; the one-argument constructor uses 4.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.LicenseExpiredActivity;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.KeyRequestActivity;

public final class LicenseExpiredClickListener
  implements View.OnClickListener
{
  public final LicenseExpiredActivity activity;
  public int mode;

  public LicenseExpiredClickListener(LicenseExpiredActivity activity)
  {
    this(activity, 4);
  }

  public LicenseExpiredClickListener(LicenseExpiredActivity activity, int id)
  {
    this.mode = id;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.mode) 
    {
    case 0:
      this.activity.finish();
      return;
    case 1:
    	Intent browseIntent = new Intent("android.intent.action.VIEW");
    	browseIntent.setData(Uri.parse("http://shop.example/bms?tk=" + this.activity.licenseStore.getHavePhoneNumber()));
    	this.activity.startActivity(browseIntent);
      return;
    case 2:
    	this.activity.startActivity(new Intent(this.activity, BuyBMSActivity.class));
      return;
    case 3:
    	try
    	{
    		AppUtils2.openMarketPage(this.activity);
    	}
    	catch (Exception e)
    	{
    	}
      return;
    default:
      // With no stored phone number, the phone-number screen is started first. The key-request
      // screen is started right after in both cases.
      if (this.activity.licenseStore.getHavePhoneNumber().length() == 0)
      {
      	this.activity.startActivity(new Intent(this.activity, GetPhoneNumber.class));    	
      }
      this.activity.startActivity(new Intent(this.activity, KeyRequestActivity.class));
      return;
    }
  }
}
