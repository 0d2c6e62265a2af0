package com.braverex.license;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.main.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.OrderFormClickListener;

/**
 * Order form for a licence: the customer leaves a name, number and address, which are sent to the
 * maker as an order (order_status 1 while it waits to be sent, 2 once the server has it). An order
 * that could not be sent goes out again when the network comes back. Placing an order activates
 * nothing: the licence comes with the key the maker sends after payment.
 */
public class BuyBMSActivity extends Activity {
    /** Endpoint of the order request on the app's server. */
    public static final String ORDER_ENDPOINT = "order";

    public static final int ORDER_WAITING = 1;
    public static final int ORDER_SENT = 2;

    private static volatile BuyBMSActivity shown;

    public AppPreferences settings;
    public View formLayout;
    public View progressView;
    public EditText nameInput;
    public EditText phoneInput;
    public EditText addressInput;
    public TextView nameError;
    public TextView phoneError;
    public TextView addressError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_bms);
        settings = AppPreferences.getInstance(getApplicationContext());

        formLayout = findViewById(R.id.ll_buy_bms_form);
        progressView = findViewById(R.id.pb_buy_bms_progress);
        nameInput = findViewById(R.id.et_buy_bms_name);
        phoneInput = findViewById(R.id.et_buy_bms_phone);
        addressInput = findViewById(R.id.et_buy_bms_address);
        nameError = findViewById(R.id.tv_buy_bms_name_error);
        phoneError = findViewById(R.id.tv_buy_bms_phone_error);
        addressError = findViewById(R.id.tv_buy_bms_address_error);

        // A form filled earlier (such as in the renewal popup) is shown again.
        nameInput.setText(settings.getString("order_name", ""));
        String phone = settings.getString("order_phone", "");
        phoneInput.setText(phone.length() > 0 ? phone : settings.getHavePhoneNumber());
        addressInput.setText(settings.getString("order_address", ""));

        findViewById(R.id.b_buy_bms_cancel).setOnClickListener(new OrderFormClickListener(this, 0));
        findViewById(R.id.b_buy_bms_ok).setOnClickListener(new OrderFormClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = this;
    }

    @Override
    public void onPause() {
        shown = null;
        super.onPause();
    }

    /**
     * Sends the stored order to the server (runs off the main thread), then tells the user and
     * closes the form.
     */
    public static void launch(Context context) {
        final Context appContext = context.getApplicationContext();
        AppPreferences settings = AppPreferences.getInstance(appContext);
        boolean sent = false;
        try {
            String body = "username=" + URLEncoder.encode(settings.getHavePhoneNumber(), "utf-8")
                    + "&name=" + URLEncoder.encode(settings.getString("order_name", ""), "utf-8")
                    + "&phone=" + URLEncoder.encode(settings.getString("order_phone", ""), "utf-8")
                    + "&address=" + URLEncoder.encode(settings.getString("order_address", ""), "utf-8")
                    + "&api_version=1";
            String response = AppUtils2.postRequest(appContext, ORDER_ENDPOINT, body);
            sent = response != null && response.contains("result:1");
        } catch (UnsupportedEncodingException e) {
            AppUtils2.writeDebugLog("BuyBMSActivity::launch: " + e.getLocalizedMessage());
        }
        settings.putInt("order_status", sent ? ORDER_SENT : ORDER_WAITING);
        final boolean done = sent;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppUtils2.showToast(Toast.LENGTH_LONG, appContext,
                        appContext.getString(done ? R.string.buy_success : R.string.buy_error));
                BuyBMSActivity activity = shown;
                if (activity != null) {
                    if (done) {
                        activity.finish();
                    } else {
                        activity.progressView.setVisibility(View.GONE);
                        activity.formLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sends an order that is still waiting once the network is back.
     */
    public static void onNetworkConnected(final Context context) {
        if (AppPreferences.getInstance(context).getInt("order_status", 0) != ORDER_WAITING) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                launch(context);
            }
        }).start();
    }
}
