/*
 * Shows a dialog that cannot be cancelled, fills the screen width and holds optional HTML content
 * and up to three checkboxes. Labels and initial states for the checkboxes come from the parallel
 * inputs options and checkedStates. The constructors fix the texts and the button mode and set the
 * content view. onCreate then looks up each view and applies only texts that are not empty. It
 * shows one button row, fills the checkboxes and gives each of four buttons its own
 * CheckboxClickListener built with this dialog and a distinct integer from 0 to 3. listener and
 * helper are public and are never assigned in this class.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class CheckboxDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public LinearLayout okLayout;
    public Button okButton;
    public LinearLayout okCancelLayout;
    public Button singleOkButton;
    public Button cancelButton;

    public CheckBox checkbox1;
    public CheckBox checkbox2;
    public CheckBox checkbox3;

    /**
     * Picks the button row onCreate makes visible: 2 shows okCancelLayout, while 1 and any other
     * value show okLayout. Both constructors set 2.
     */
    public final int buttonMode;
    /**
     * okText labels okButton and confirmText labels singleOkButton. A null or empty value leaves
     * the button with the text from its layout, because onCreate applies only non-empty strings.
     */
    public final String okText;
    public final String confirmText;
    public final String titleText;
    public final String contentText;
    public final String cancelText;
    public CheckboxDialogListener listener;

    /**
     * Holds one label per checkbox. onCreate casts each element to String and renders it as HTML.
     * Only sizes 1, 2 and 3 fill checkboxes; any other size leaves all three as the layout
     * declares them.
     */
    public ArrayList options = new ArrayList();
    /**
     * Holds the initial checked state for each option, read by the same index as options. When
     * options has 1 to 3 entries, the array needs at least that many: a shorter one throws
     * ArrayIndexOutOfBoundsException and a null one throws NullPointerException in onCreate.
     */
    public boolean[] checkedStates = null;
    public ScanSession helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(IdRes.tv_dialog_checkbox_layout_title);
        // Title and content are set and made visible only when their text is not empty. Content
        // goes through Html.fromHtml, so markup such as <b> renders as styling rather than as
        // literal tags.
        if (titleText != null && titleText.length() > 0) {
            titleView.setText(titleText);
            titleView.setVisibility(TextView.VISIBLE);
        }
        contentView = findViewById(IdRes.tv_dialog_checkbox_layout_content_info);
        if (contentText != null && contentText.length() > 0) {
            contentView.setText(Html.fromHtml(contentText));
            contentView.setVisibility(TextView.VISIBLE);
        }
        okLayout = findViewById(IdRes.ll_dialog_checkbox_layout_button_ok);
        okButton = findViewById(IdRes.b_dialog_checkbox_layout_button_ok_ll_ok);
        if (okText != null && okText.length() > 0) {
            okButton.setText(okText);
        }
        okCancelLayout = findViewById(IdRes.ll_dialog_checkbox_layout_button_ok_cancel);
        singleOkButton = findViewById(IdRes.b_dialog_checkbox_layout_button_ok);
        if (confirmText != null && confirmText.length() > 0) {
            singleOkButton.setText(confirmText);
        }
        cancelButton = findViewById(IdRes.b_dialog_checkbox_layout_button_cancel);
        if (cancelText != null && cancelText.length() > 0) {
            cancelButton.setText(cancelText);
        }
        // Button mode
        switch (buttonMode) {
            // Each case only makes one row visible and never hides the other, so the row that is
            // not chosen keeps whatever visibility the layout gives it.
            case 1:
                okLayout.setVisibility(ViewGroup.VISIBLE);
                break;
            case 2:
                okCancelLayout.setVisibility(ViewGroup.VISIBLE);
                break;
            default:
                okLayout.setVisibility(ViewGroup.VISIBLE);
                break;
        }

        checkbox1 = findViewById(IdRes.cb_dialog_checkbox_layout_checkbox_1);
        checkbox2 = findViewById(IdRes.cb_dialog_checkbox_layout_checkbox_2);
        checkbox3 = findViewById(IdRes.cb_dialog_checkbox_layout_checkbox_3);

        // For example, options ["A","B"] with states {true,false} falls into the size-2 branch:
        // checkbox1 shows A checked, checkbox2 shows B unchecked and checkbox3 is GONE.
        if (options.size() == 1) {
            checkbox1.setVisibility(View.VISIBLE);
            checkbox1.setText(Html.fromHtml((String) options.get(0)));
            checkbox1.setChecked(checkedStates[0]);

            checkbox2.setVisibility(View.GONE);
            checkbox3.setVisibility(View.GONE);
        } else if (options.size() == 2) {
            checkbox1.setVisibility(View.VISIBLE);
            checkbox1.setText(Html.fromHtml((String) options.get(0)));
            checkbox1.setChecked(checkedStates[0]);

            checkbox2.setVisibility(View.VISIBLE);
            checkbox2.setText(Html.fromHtml((String) options.get(1)));
            checkbox2.setChecked(checkedStates[1]);

            checkbox3.setVisibility(View.GONE);

        } else if (options.size() == 3) {
            // With three options no checkbox is hidden. Setting the checked state before the text
            // here makes no difference to the result.
            checkbox1.setVisibility(View.VISIBLE);
            checkbox1.setChecked(checkedStates[0]);

            checkbox1.setText(Html.fromHtml((String) options.get(0)));
            checkbox2.setVisibility(View.VISIBLE);
            checkbox2.setChecked(checkedStates[1]);

            checkbox2.setText(Html.fromHtml((String) options.get(1)));
            checkbox3.setVisibility(View.VISIBLE);
            checkbox3.setText(Html.fromHtml((String) options.get(2)));
            checkbox3.setChecked(checkedStates[2]);
        }

        // The close button is looked up by id b_dialog_info_close in the same content view. The
        // integers 0 to 3 are what tell the close button, okButton, singleOkButton and
        // cancelButton apart inside the shared listener class.
        Button bcancel = (Button) findViewById(IdRes.b_dialog_info_close);
        bcancel.setOnClickListener(new CheckboxClickListener(this, 0));
        okButton.setOnClickListener(new CheckboxClickListener(this, 1));
        singleOkButton.setOnClickListener(new CheckboxClickListener(this, 2));
        cancelButton.setOnClickListener(new CheckboxClickListener(this, 3));
    }

    /**
     * Stores options and checkedStates by reference without copying, so changes the caller makes
     * before onCreate runs show up in the checkboxes. b_ok becomes the label of singleOkButton.
     */
    public CheckboxDialog(Context context, String content, ArrayList options2, boolean[] checkedStates2, String b_ok) {
        super(context, StyleRes.CutstomDialog);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);
        this.setContentView(LayoutIds.dialog_checkbox_layout);
        // Set after setContentView so the dialog window spans the full width and wraps its height
        // to the content.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        titleText = "";
        contentText = content;
        // OK and Cancel buttons
        buttonMode = 2;
        okText = "";
        confirmText = b_ok;
        cancelText = "";

        options = options2;
        checkedStates = checkedStates2;
    }

    /**
     * Does the same setup as the other constructor but takes a FragmentActivity and leaves
     * confirmText empty, so singleOkButton keeps the text from its layout.
     */
    public CheckboxDialog(FragmentActivity context, String content, ArrayList options2, boolean[] checkedStates2) {
        super(context, StyleRes.CutstomDialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);
        this.setContentView(LayoutIds.dialog_checkbox_layout);

        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        titleText = "";
        contentText = content;
        // OK and Cancel buttons
        buttonMode = 2;
        okText = "";
        confirmText = "";
        cancelText = "";

        options = options2;
        checkedStates = checkedStates2;
    }
}
