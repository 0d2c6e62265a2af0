/*
 * Shows a security notice whose texts and type come from stored preferences. The constructor sets
 * up the window and cancels the system notification with id 20121. onCreate then fills the views
 * from the stored values, and dismiss clears the showSecurityNotify flag.
 */
package unnamed;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class SecurityCenterInfoDialog extends Dialog {
    public final AppPreferences settings;

    public final Context context;

    public ImageView iconView;

    public TextView titleView;

    @Override
    public final void dismiss() {
        // Every call to dismiss writes false before the dialog closes. Because of
        // setCancelable(false), the back key does not close the dialog.
        this.settings.putBoolean("showSecurityNotify", false);
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        this.iconView = findViewById(ViewIds3.iv_dialog_security_center_info_icon);
        this.titleView = findViewById(ViewIds3.tv_dialog_security_center_info_title);
        TextView textView1 = findViewById(ViewIds3.tv_dialog_security_center_info_content_info);
        PreferenceStore2 preferenceStore2 = this.settings;
        // The stored title goes into the first content view and the stored content into the
        // second. A missing key shows empty text.
        textView1.setText(preferenceStore2.getString("showSecurityNotifyTitle", ""));
        textView1 = (TextView)findViewById(ViewIds3.tv_dialog_security_center_info_content_info_2);
        textView1.setText(preferenceStore2.getString("showSecurityNotifyContent", ""));
        // A missing type defaults to 1. Type 3 and any value other than 1 or 2 share one icon and
        // title, so 0 or 7 display the same as 3.
        int i = preferenceStore2.getInt("showSecurityNotifyType", 1);
        // Icon and title depend on the stored notification type
        switch (i) {
            case 2:
                this.iconView.setImageDrawable(this.context.getDrawable(DrawableIds.security_khuyencao_icon));
                this.titleView.setText(this.context.getString(StringIds.security_khuyencao_title));
                break;
            case 1:
                this.iconView.setImageDrawable(this.context.getDrawable(DrawableIds.security_thongbao_icon));
                this.titleView.setText(this.context.getString(StringIds.sercurity_thongbao_title));
                break;
            default:
                this.iconView.setImageDrawable(this.context.getDrawable(DrawableIds.security_canhbao_icon));
                this.titleView.setText(this.context.getString(StringIds.security_canhbao_title));
                break;
            case 3:
                this.iconView.setImageDrawable(this.context.getDrawable(DrawableIds.security_canhbao_icon));
                this.titleView.setText(this.context.getString(StringIds.security_canhbao_title));
                break;
        }
        ((Button)findViewById(ViewIds3.b_dialog_security_center_info_button_ok_ll_ok)).setOnClickListener(new ClickListener(this, 3));
    }

    public SecurityCenterInfoDialog(Context paramContext) {
        super(paramContext, StyleIds.CutstomDialog);
        this.context = paramContext;
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        setCancelable(false);
        setContentView(LayoutIds6.dialog_security_center_info);
        // A width of -1 and a height of -2 mean MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setLayout(-1, -2);
        this.settings = AppPreferences.getInstance(paramContext);
        // Remove the pending security notification
        ((NotificationManager)paramContext.getSystemService("notification")).cancel(20121);
    }
}
