/*
 * Shows a non-cancelable, full-width dialog with an optional HTML title and body and one of three
 * button rows. Each constructor fixes the title, body and button mode and inflates the layout at
 * once. onCreate runs when the dialog is first shown: it binds the views, applies any non-empty
 * custom labels and reveals the row that matches the mode. It also attaches a listener to the
 * close button and to each of the five action buttons, each tagged with its own index.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.antispam.SpamDiaryActivity;

public final class InfoDialog extends Dialog {
    public LinearLayout addLayout;
    public Button addOkButton;
    /**
     * Every label field is applied in onCreate only when it is non-null and non-empty, so null or
     * "" keeps the label defined by the layout.
     */
    public String addOkText;
    public Button addButton;
    public String addText;
    public Button cancelButton;
    public String cancelText;
    public TextView contentView;
    public final String content;
    // 1: OK only, 2: OK and cancel, 3: OK and add
    public final int buttonMode;
    public LinearLayout okCancelLayout;
    public String okCancelOkText;
    public Button confirmButton;
    /**
     * Only the (Context, String, String, int) constructor sets this to true; onCreate then changes
     * the body's gravity, but only when a body is shown.
     */
    public boolean centered;
    public TextView titleView;
    public final String title;
    public ActionCallback clickListener;
    public DialogListener listener;
    public DialogCallback callback;
    public Button okButton;
    public String okText;
    public LinearLayout okLayout;

    /**
     * Titled dialog with the single OK row (mode 1); the label texts are reset to empty, so the
     * layout's default labels remain.
     */
    public InfoDialog(final Context context, final String title, final String content) {
        super(context, StyleIds.CutstomDialog);
        this.centered = false;
        this.initView();
        this.title = title;
        this.content = content;
        this.buttonMode = 1;
        this.okText = "";
        this.okCancelOkText = "";
        this.cancelText = "";
    }

    /**
     * Called from every constructor, before onCreate. Feature 1 (Window.FEATURE_NO_TITLE) has to
     * be requested before setContentView, because requesting it later throws. setLayout(-1, -2)
     * makes the window match its parent's width and wrap its content's height.
     * setCancelable(false) stops back presses and outside touches from dismissing it.
     */
    public final void initView() {
        this.requestWindowFeature(1);
        this.setCancelable(false);
        this.setContentView(LayoutIds.dialog_info_layout);
        this.getWindow().setLayout(-1, -2);
    }

    /**
     * Fields are read here rather than in a constructor, so public label fields changed after
     * construction but before the first show still take effect.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.titleView = (TextView)this.findViewById(ViewIds.tv_dialog_info_title);
        // Title and body keep the layout's default visibility when null or empty; otherwise they
        // are parsed as HTML and made visible (0 is View.VISIBLE).
        if (this.title != null && this.title.length() > 0) {
            this.titleView.setText(Html.fromHtml(this.title));
            this.titleView.setVisibility(0);
        }
        this.contentView = (TextView)this.findViewById(ViewIds.tv_dialog_info_content_info);
        if (this.content != null && this.content.length() > 0) {
            this.contentView.setText(Html.fromHtml(this.content));
            this.contentView.setVisibility(0);
            if (this.centered) {
                // 19 is Gravity.CENTER_VERTICAL | Gravity.LEFT.
                this.contentView.setGravity(19);
            }
        }
        this.okLayout = (LinearLayout)this.findViewById(ViewIds.ll_dialog_info_button_ok);
        this.okButton = (Button)this.findViewById(ViewIds.b_dialog_info_button_ok_ll_ok);
        if (this.okText != null && this.okText.length() > 0) {
            this.okButton.setText(this.okText);
        }
        this.okCancelLayout = (LinearLayout)this.findViewById(ViewIds.ll_dialog_info_button_ok_cancel);
        this.confirmButton = (Button)this.findViewById(ViewIds.b_dialog_info_button_ok);
        if (this.okCancelOkText != null && this.okCancelOkText.length() > 0) {
            this.confirmButton.setText(this.okCancelOkText);
        }
        this.cancelButton = (Button)this.findViewById(ViewIds.b_dialog_info_button_cancel);
        if (this.cancelText != null && this.cancelText.length() > 0) {
            this.cancelButton.setText(this.cancelText);
        }
        this.addLayout = (LinearLayout)this.findViewById(ViewIds.ll_dialog_info_button_ok_cancel_add);
        this.addOkButton = (Button)this.findViewById(ViewIds.b_dialog_info_button_ok_cancel_add_ok);
        if (this.addOkText != null && this.addOkText.length() > 0) {
            this.addOkButton.setText(this.addOkText);
        }
        this.addButton = (Button)this.findViewById(ViewIds.b_dialog_info_button_ok_cancel_add_add);
        if (this.addText != null && this.addText.length() > 0) {
            this.addButton.setText(this.addText);
        }
        // Only one row is made visible. Any mode other than 2 or 3 falls through to the single OK
        // row, the same as mode 1.
        switch (this.buttonMode) {
            default: {
                this.okLayout.setVisibility(0);
                break;
            }
            case 3: {
                this.addLayout.setVisibility(0);
                break;
            }
            case 2: {
                this.okCancelLayout.setVisibility(0);
                break;
            }
            case 1: {
                this.okLayout.setVisibility(0);
                break;
            }
        }
        ((Button)this.findViewById(ViewIds.b_dialog_info_close)).setOnClickListener(new ActionClickListener5(this, 0));
        // Each button gets its own listener instance tagged 0 to 5 (close, OK, confirm, cancel,
        // add-row OK, add), so one listener class can tell them apart; the buttons in hidden rows
        // are wired as well.
        this.okButton.setOnClickListener(new ActionClickListener5(this, 1));
        this.confirmButton.setOnClickListener(new ActionClickListener5(this, 2));
        this.cancelButton.setOnClickListener(new ActionClickListener5(this, 3));
        this.addOkButton.setOnClickListener(new ActionClickListener5(this, 4));
        this.addButton.setOnClickListener(new ActionClickListener5(this, 5));
    }

    /**
     * Same as the three-argument constructor except that centered ends up true, so the body's
     * gravity is changed in onCreate.
     */
    public InfoDialog(final Context context, final String s, final String s2, final int n) {
        super(context, StyleIds.CutstomDialog);
        this.centered = false;
        this.initView();
        this.title = s;
        this.content = s2;
        this.buttonMode = 1;
        this.centered = true;
        this.okText = "";
        this.okCancelOkText = "";
        this.cancelText = "";
    }

    /**
     * Untitled OK-and-add dialog (mode 3). okText, okCancelOkText and cancelText stay null here,
     * which the null checks in onCreate allow for.
     */
    public InfoDialog(final SpamDiaryActivity spamDiaryActivity, final String content, final String addOkText, final String addText) {
        super(spamDiaryActivity, StyleIds.CutstomDialog);
        this.centered = false;
        this.initView();
        this.title = "";
        this.content = content;
        this.buttonMode = 3;
        this.addOkText = addOkText;
        this.addText = addText;
    }

    /**
     * Untitled dialog with the single OK row (mode 1).
     */
    public InfoDialog(final Context context, final String content) {
        super(context, StyleIds.CutstomDialog);
        this.centered = false;
        this.initView();
        this.title = "";
        this.content = content;
        this.buttonMode = 1;
        this.okText = "";
        this.okCancelOkText = "";
        this.cancelText = "";
    }

    /**
     * Untitled dialog with the OK-and-cancel row (mode 2).
     */
    public InfoDialog(final Context context, final String content, final int n) {
        super(context, StyleIds.CutstomDialog);
        this.centered = false;
        this.initView();
        this.title = "";
        this.content = content;
        this.buttonMode = 2;
        this.okText = "";
        this.okCancelOkText = "";
        this.cancelText = "";
    }

    /**
     * Titled dialog with the OK-and-cancel row (mode 2).
     */
    public InfoDialog(final Context context, final String s, final String content, final Object o) {
        super(context, StyleIds.CutstomDialog);
        this.centered = false;
        this.initView();
        this.title = s;
        this.content = content;
        this.buttonMode = 2;
        this.okText = "";
        this.okCancelOkText = "";
        this.cancelText = "";
    }
}
