/*
 * Shows a modal text-input dialog. The constructors choose the content text, any prefilled input,
 * the input type and the button row. Each constructor stores its settings and sizes the window.
 * onCreate, run when the dialog is first shown, looks up each view and copies in any non-empty
 * text. It then shows one of three button rows according to buttonMode and gives every button a
 * DialogButtonClickListener with that button's index. Because the dialog is not cancelable,
 * closing it is left to those button listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditTextDialog extends Dialog {
	
	public TextView titleView;
	public TextView contentInfoView;
	public LinearLayout okLayout;
	public Button confirmButton;
	public LinearLayout okCancelLayout;
	public Button okButton;
	public Button cancelButton;
	public LinearLayout okCancelAddLayout;
	public Button addOkButton;
	public Button addButton;
	  public EditText editText;
	 public final String title;
	 public final String contentInfo;
	 public final String okText;
	 public final String okButtonText;
	 public final String cancelText;
	 public final String addText;
	 public final String addOkText;
	 public PhoneRemindListener callback;
	 public NetworkStateNotifier handler;
	 public String inputText;
	 public final int buttonMode;
	 public final int inputType;
	 
	 public  EditTextListener listener;

	public EditTextDialog(final Context context, String contentInfo) {
		super(context, StyleRes.CutstomDialog);
		requestWindowFeature(1);
		// With cancelable set to false, the back key and touches outside the dialog do not close
		// it.
		this.setCancelable(false);
		setContentView(LayoutRes.dialog_edit_text_layout);
		
		// -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT: full width, and
		// height fitted to the content.
		this.getWindow().setLayout(-1, -2);
		// Both constructors set the title and every button text to empty, so the length tests in
		// onCreate skip them and the layout's own texts remain.
		this.title = "";
		this.contentInfo = contentInfo;
		this.okButtonText = "";
		// Mode 2 shows the OK/Cancel row; inputText is never assigned here, so the edit box starts
		// empty.
		this.buttonMode = 2;
		this.okText = "";
		this.cancelText = "";
		this.addText = "";
		this.addOkText = "";
		this.inputType = 33;
	}

	/**
	 * buttonMode takes 1, 2 or 3, and any other value falls back to the single OK row. An
	 * inputType of zero or less leaves the layout's own input type in place.
	 */
	public EditTextDialog(int inputType, int buttonMode, Context context, String contentInfo, String inputText) {
		super(context, StyleRes.CutstomDialog);
		requestWindowFeature(1);
		this.setCancelable(false);
		setContentView(LayoutRes.dialog_edit_text_layout);

		this.getWindow().setLayout(-1, -2);
		this.title = "";
		this.contentInfo = contentInfo;
		this.inputText = inputText;
		this.buttonMode = buttonMode;
		this.okText = "";
		this.okButtonText = "";
		this.cancelText = "";
		this.addOkText = "";
		this.addText = "";
		this.inputType = inputType;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.titleView = (TextView) this.findViewById(ViewIds2.tv_dialog_edit_text_layout_title);
		// The title and content info are parsed as HTML and made visible only when there is text
		// to show.
		if (this.title != null && this.title.length() > 0) {
			this.titleView.setText(Html.fromHtml(this.title));
			this.titleView.setVisibility(View.VISIBLE);
		}

		this.contentInfoView = (TextView) this.findViewById(ViewIds2.tv_dialog_edit_text_layout_content_info);
		if (this.contentInfo != null && this.contentInfo.length() > 0) {
			this.contentInfoView.setText(Html.fromHtml(this.contentInfo));
			this.contentInfoView.setVisibility(View.VISIBLE);
		}

		this.editText = (EditText) this.findViewById(ViewIds2.et_dialog_edit_text_layout_content);
		if (this.inputType > 0) {
			this.editText.setInputType(this.inputType);
		}

		if (this.inputText != null && this.inputText.length() > 0) {
			this.editText.setText(this.inputText);
			// Setting the selection to the text length puts the cursor after the prefilled text;
			// for "hello" it lands at 5.
			this.editText.setSelection(this.inputText.length());
		}

		this.okLayout = (LinearLayout) this.findViewById(ViewIds2.ll_dialog_edit_text_layout_button_ok);
		this.confirmButton = (Button) this.findViewById(ViewIds2.b_dialog_edit_text_layout_button_ok_ll_ok);
		if (this.okText != null && this.okText.length() > 0) {
			this.confirmButton.setText(this.okText);
		}

		this.okCancelLayout = (LinearLayout) this.findViewById(ViewIds2.ll_dialog_edit_text_layout_button_ok_cancel);
		this.okButton = (Button) this.findViewById(ViewIds2.b_dialog_edit_text_layout_button_ok);
		if (this.okButtonText != null && this.okButtonText.length() > 0) {
			this.okButton.setText(this.okButtonText);
		}

		this.cancelButton = (Button) this.findViewById(ViewIds2.b_dialog_edit_text_layout_button_cancel);
		if (this.cancelText != null && this.cancelText.length() > 0) {
			this.cancelButton.setText(this.cancelText);
		}

		this.okCancelAddLayout = (LinearLayout) this
				.findViewById(ViewIds2.ll_dialog_edit_text_layout_button_ok_cancel_add);
		this.addOkButton = (Button) this.findViewById(ViewIds2.b_dialog_edit_text_layout_button_ok_add);
		if (this.addOkText != null && this.addOkText.length() > 0) {
			this.addOkButton.setText(this.addOkText);
		}

		this.addButton = (Button) this.findViewById(ViewIds2.b_dialog_edit_text_layout_button_add_add);
		if (this.addText != null && this.addText.length() > 0) {
			this.addButton.setText(this.addText);
		}

		// Only one button row is made visible here; the others keep the visibility set in the
		// layout.
		switch (this.buttonMode) {
		case 1:
			this.okLayout.setVisibility(View.VISIBLE);
			break;
		case 2:
			this.okCancelLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			this.okCancelAddLayout.setVisibility(View.VISIBLE);
			break;
		default:
			this.okLayout.setVisibility(View.VISIBLE);
		}

		Button closeBtn = (Button) this.findViewById(ViewIds2.b_dialog_info_close);
		// The second argument tells DialogButtonClickListener which button was pressed, from 0 for close
		// to 5 for add. Every button gets a listener, even those in hidden layouts.
		closeBtn.setOnClickListener(new DialogButtonClickListener(this, 0));
		this.confirmButton.setOnClickListener(new DialogButtonClickListener(this, 1));
		this.okButton.setOnClickListener(new DialogButtonClickListener(this, 2));
		this.cancelButton.setOnClickListener(new DialogButtonClickListener(this, 3));
		this.addOkButton.setOnClickListener(new DialogButtonClickListener(this, 4));
		this.addButton.setOnClickListener(new DialogButtonClickListener(this, 5));
	}
}
