/*
 * Opens the system prompt for changing the default SMS app from the activity, naming a package
 * chosen by mode.
 */
package unnamed;

import android.content.Intent;

import com.braverex.antispam.SpamDiaryActivity;

public final class DefaultSmsPromptListener implements ActionCallback {
   public final int mode;
   public final SpamDiaryActivity activity;

   public DefaultSmsPromptListener(SpamDiaryActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void start2() {
      SpamDiaryActivity activity = this.activity;
      switch(this.mode) {
      // Mode 0 names ConfigFileManager.basePath with request code 122; any other mode names this
      // app's own package with 121, so the activity result can tell the two apart.
      case 0: {
         Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
         intent.putExtra("package", ConfigFileManager.basePath);
         activity.startActivityForResult(intent, 122);
         break;
      }
      default: {
         Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
         intent.putExtra("package", activity.getApplicationContext().getPackageName());
         activity.startActivityForResult(intent, 121);
      }
      }

   }
}
