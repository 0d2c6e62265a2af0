/*
 * Handles the register button. With no stored phone number, it opens the number-entry screen.
 * Otherwise it shows a progress dialog, resets the shared registration flags in AppUtils2, records
 * the start time and starts SendSMSService with a fixed number and text. It then launches a
 * RegisterWaitTimer of 20,000 ms with 500 ms ticks that receives this listener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.sms.SendSMSService;

import java.util.Calendar;

public final class RegisterClickListener implements View.OnClickListener {
   public final LicenseFragment fragment;
   /**
    * Starts false and is never changed in this class.
    */
   public boolean sending;
   public ProgressDialog progressDialog;

   public RegisterClickListener(LicenseFragment fragment) {
      this.fragment = fragment;
      this.sending = false;
   }

   // Asks for the phone number first if none is stored; otherwise sends the SMS and starts the timer.
   @Override
   public final void onClick(View view) {
      LicenseFragment fragment = this.fragment;
      // An empty stored number sends the user to GetPhoneNumber, and no SMS is sent.
      if (fragment.prefs.getPhoneNumber().length() == 0) {
         fragment.startActivity(new Intent(fragment.getContext(), GetPhoneNumber.class));
      } else {
         this.progressDialog = new ProgressDialog(fragment.getActivity());
         this.progressDialog.setMessage(fragment.getString(StringIds2.progress));
         this.progressDialog.show();
         AppUtils2.enabledFlag = false;
         AppUtils2.registeredFlag = true;
         // The flags and start time are static and shared, and they are set before the service
         // starts.
         AppUtils2.startTime = Calendar.getInstance().getTimeInMillis();
         Intent intent = new Intent(fragment.getContext(), SendSMSService.class);
         intent.putExtra("phone number", "5550100");
         intent.putExtra("content", "BK");
         fragment.getContext().startService(intent);
         (new RegisterWaitTimer(this, 20000L, 500L, 0)).start();
      }

   }
}
