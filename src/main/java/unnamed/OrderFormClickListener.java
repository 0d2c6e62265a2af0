/*
 * Handles a click on the order form: keycode 0 closes the activity, and any other keycode
 * validates the name, phone and address inputs and submits the order. Each field is checked on
 * every click, so all failing fields show their errors together. When all pass, the form is
 * hidden, a progress view is shown, the entered values and an order status of 1 are saved to
 * settings, and a PostTask wrapping a BuyHolder runs on the application's executor.
 */
package unnamed;

import android.view.View;

import com.braverex.core.BkavApplication;
import com.braverex.license.BuyBMSActivity;

public final class OrderFormClickListener
        implements View.OnClickListener
{
    public final int keycode;
    public final  BuyBMSActivity activity;

    public OrderFormClickListener(BuyBMSActivity activity, int keyCode1) {
        this.keycode    = keyCode1;
        this.activity  = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.keycode) {


            case 0:

                this.activity.finish();
                break;

            default:

                // Despite its name, create_error stays true only while every field passes, and it
                // gates the submission.
                boolean create_error = true;

                // Minimum lengths are 2 characters for name and address and 8 for the phone
                // number; a passing field hides any earlier error.
                if (activity.nameInput.getText().length() < 2) {

                    activity.nameError.setText(activity.getString(StringIds2.fullname_required));
                    activity.nameError.setVisibility(View.VISIBLE);
                    create_error = false;
                } else {
                    activity.nameError.setVisibility(View.GONE);
                }
                if (activity.phoneInput.getText().length() < 8) {
                    activity.phoneError.setText(StringIds2.phonenumber_required);
                    activity.phoneError.setVisibility(View.VISIBLE);
                    create_error = false;

                } else {
                    activity.phoneError.setVisibility(View.GONE);
                }
                if (activity.addressInput.getText().length() < 2) {
                    activity.addressError.setText(StringIds.address_required);
                    activity.addressError.setVisibility(View.VISIBLE);
                    create_error = false;
                } else {
                    activity.addressError.setVisibility(View.GONE);
                }
                if (create_error) {
                    activity.formLayout.setVisibility(View.GONE);
                    activity.progressView.setVisibility(View.VISIBLE);
                    activity.settings.putInt("order_status", 1);
                    activity.settings.putString("order_name", activity.nameInput.getText().toString());
                    activity.settings.putString("order_phone", activity.phoneInput.getText().toString());
                    activity.settings.putString("order_address", activity.addressInput.getText().toString());

                    AppUtils2.writeDebugLog("Đặt mua : lần đầu ");

                    ((BkavApplication) activity.getApplication()).executor.execute(new PostTask(new BuyHolder(activity), 6));
                    return;
                }
        }


    }
}
