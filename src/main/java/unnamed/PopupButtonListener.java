package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.GiaHanBMSPopupActivity;

/**
 * Buttons of the renewal popup: 0 and 3 close it, 1 shows the customer form in place of the
 * notice, 2 checks the form and opens the order form with the customer's name and number.
 */
public final class PopupButtonListener implements View.OnClickListener {
    public final GiaHanBMSPopupActivity activity;
    public final int button;

    public PopupButtonListener(GiaHanBMSPopupActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (button) {
            case 1:
                activity.notifyLayout.setVisibility(View.GONE);
                activity.okLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                String name = activity.nameEdit.getText().toString().trim();
                String phone = activity.phoneEdit.getText().toString().trim();
                boolean valid = true;
                if (name.length() < 2) {
                    activity.nameErrorText.setText(activity.getString(StringIds2.fullname_required));
                    activity.nameErrorText.setVisibility(View.VISIBLE);
                    valid = false;
                } else {
                    activity.nameErrorText.setVisibility(View.GONE);
                }
                if (phone.length() < 8) {
                    activity.phoneErrorText.setText(activity.getString(StringIds2.phonenumber_required));
                    activity.phoneErrorText.setVisibility(View.VISIBLE);
                    valid = false;
                } else {
                    activity.phoneErrorText.setVisibility(View.GONE);
                }
                if (!valid) {
                    return;
                }
                activity.licenseStore.putString("order_name", name);
                activity.licenseStore.putString("order_phone", phone);
                Intent intent = new Intent(activity, BuyBMSActivity.class);
                intent.putExtra("Start from", "GiaHanBMSPopupActivity");
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                activity.finish();
        }
    }
}
