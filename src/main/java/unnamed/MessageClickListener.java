package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Buttons of the notices that ActivityMessageHandler shows. Kind 2 (settings, "a new version is
 * out") opens the app's page in the market; kind 6 (login, "the new password was sent") just
 * closes the notice.
 */
public final class MessageClickListener implements DialogInterface.OnClickListener {
    public final Object host;
    public final int kind;

    public MessageClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            Fragment fragment = (Fragment) host;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + fragment.getActivity().getPackageName()));
            fragment.startActivity(intent);
            return;
        }
        dialog.dismiss();
    }
}
