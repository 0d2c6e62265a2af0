/*
 * Handles the welcome screen's buttons. Action 0 opens the EULA; any other action records in
 * accountStore that the welcome step is done and moves on to GetPhoneNumber.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.Welcome;

public final class WelcomeClickListener implements View.OnClickListener {
   public final Welcome welcome;
   public final int action;

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Welcome welcome = this.welcome;
      switch (action) {
         case 0:
            Welcome.openEula(welcome);
            return;
         default:
            welcome.accountStore.putBoolean("welcome", true);
            // Zero enter and exit animations make the switch to the next screen instant.
            welcome.overridePendingTransition(0, 0);
            Intent intent = new Intent(welcome, GetPhoneNumber.class);
            welcome.startActivity(intent);
      }
   }

   public WelcomeClickListener(Welcome welcome, int action) {
      this.action = action;
      this.welcome = welcome;
   }
}
