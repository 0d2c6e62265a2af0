/*
 * Clears the stored login flag when the app's UI is hidden, either for an AutoProtect context
 * (kind 0) or for the application (kind 1).
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.braverex.core.AutoProtect;
import com.braverex.core.BkavApplication;

public final class TrimMemoryListener implements ComponentCallbacks2 {
  public int kind;
  
  public final ContextWrapper context;
  
  /**
   * kind picks the cast in onTrimMemory: 0 needs an AutoProtect context, and any other value needs
   * the application class.
   */
  public TrimMemoryListener(ContextWrapper context, int kind) {
    this.kind = kind;
    this.context = context;
  }
  
  public TrimMemoryListener(AutoProtect autoProtect) {
    this(autoProtect, 0);
  }
  
  public TrimMemoryListener(BkavApplication application) {
    this(application, 1);
  }
  
  @Override
  public final void onConfigurationChanged(Configuration configuration) {}
  
  @Override
  public final void onLowMemory() {}
  
  @Override
  public final void onTrimMemory(int level) {
    switch (this.kind) {
      default:
        if (level == 20)
          AppPreferences.getInstance(((BkavApplication)this.context).getApplicationContext()).setLoginOk(0); 
        return;
      case 0:
        break;
    } 
    // Level 20 is TRIM_MEMORY_UI_HIDDEN; at any other level, both branches leave the login flag
    // untouched.
    if (level == 20)
      AppPreferences.getInstance(((AutoProtect)this.context).getApplicationContext()).setLoginOk(0); 
  }
}
