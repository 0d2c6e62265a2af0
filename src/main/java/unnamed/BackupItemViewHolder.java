/*
 * Plain holder for a backup row's title, subtitle, details text and icon views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class BackupItemViewHolder
{
    public TextView title;
    public TextView subtitle;
    public TextView details;
    public ImageView icon;
}
