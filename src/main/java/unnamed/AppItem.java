package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One app row of the network monitor: its label, traffic summary, icon and the remote IPs it
 * reached; selected marks it for uninstall.
 */
public final class AppItem {
    public String label;
    public String summary;
    public Drawable icon;
    public int uid;
    public String packageName;
    public ArrayList childrenList;
    public boolean selected;
}
