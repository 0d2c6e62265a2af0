package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.braverex.setup.Welcome;

/**
 * Link on the licence-agreement words of the welcome screen: a tap opens the EULA.
 */
public final class EulaLinkSpan extends ClickableSpan {
    public final Welcome welcome;

    public EulaLinkSpan(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void onClick(View widget) {
        Welcome.openEula(welcome);
    }
}
