/*
 * Non-cancelable dialog that shows HTML content above up to three radio choices and a row of
 * buttons. The constructor fixes the window setup, the layout and the texts. onCreate looks up the
 * views, fills in whichever texts are non-empty, shows the button row chosen by buttonMode, shows
 * one radio per choice with the first checked, and attaches listeners. All listeners are
 * RadioDialogClickListener or RadioDialogCheckListener instances, each built with this dialog and
 * an integer code distinct for its view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public final class RadioChoiceDialog extends Dialog
{
   public RadioButton radioButton1;
   public Button negativeButton;
   public RadioButton radioButton2;
   public final String negativeText;
   /**
    * 0 hides both button rows, 1 shows the single OK row, 2 shows the OK/cancel row, and any other
    * value acts like 1; the constructor always sets 2.
    */
   public final int buttonMode;
   public Button okButton;
   public final String contentHtml;
   public final String positiveText;
   /**
    * Replaced by the constructor argument; every element must be a String because onCreate casts
    * it.
    */
   public ArrayList choices = new ArrayList();
   public final String confirmText;
   public Button positiveButton;
   public TextView titleView;
      public TextView contentView;
   public LinearLayout singleButtonLayout;
   public RadioDialogCallback choiceListener;
   public RadioButton radioButton3;
   public final String titleText;
      public LinearLayout twoButtonLayout;

   /**
    * Title, confirm, positive and negative texts are all empty, so onCreate leaves those views
    * with their layout text and visibility; only the HTML content and the choices come from the
    * caller.
    */
   public RadioChoiceDialog(Context context, String htmlContent, ArrayList choices)
   {
      super(context, StyleRes.CutstomDialog);
      this.requestWindowFeature(1);
      // Back presses do not cancel the dialog.
      this.setCancelable(false);
      // The content view is set here, before onCreate, so the findViewById lookups there find this
      // layout's views.
      this.setContentView(LayoutRes.dialog_radio_choose_layout);
      this.getWindow().setLayout(-1, -2);
      this.titleText = "";
      this.contentHtml = htmlContent;
      this.buttonMode = 2;
      this.confirmText = "";
      this.positiveText = "";
      this.negativeText = "";
      // choices must not be null, because onCreate calls size() on it.
      this.choices = choices;
   }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    titleView = findViewById(ViewIds2.tv_dialog_radio_choose_layout_title);

    // The title keeps its layout text and visibility unless titleText is non-empty, which the
    // constructor never makes it.
    if (titleText != null && titleText.length() > 0)
    {
      titleView.setText(titleText);
      titleView.setVisibility(View.VISIBLE);
    }
    contentView = findViewById(ViewIds2.tv_dialog_radio_choose_layout_content_info);
    if (contentHtml != null && contentHtml.length() > 0)
    {
      contentView.setText(Html.fromHtml(contentHtml));
      contentView.setVisibility(View.VISIBLE);
    }
    singleButtonLayout = findViewById(ViewIds2.ll_dialog_radio_choose_layout_button_ok);
    okButton = findViewById(ViewIds2.b_dialog_radio_choose_layout_button_ok_ll_ok);
    if (confirmText != null && confirmText.length() > 0)
    {
      okButton.setText(confirmText);
    }
    twoButtonLayout = findViewById(ViewIds2.ll_dialog_radio_choose_layout_button_ok_cancel);
    positiveButton = findViewById(ViewIds2.b_dialog_radio_choose_layout_button_ok);
    if (positiveText != null && positiveText.length() > 0)
    {
      positiveButton.setText(positiveText);
    }
    negativeButton = findViewById(ViewIds2.b_dialog_radio_choose_layout_button_cancel);
    if (negativeText != null && negativeText.length() > 0)
    {
      negativeButton.setText(negativeText);
    }
    // Apart from case 0, only VISIBLE is ever set, so the row not chosen keeps whatever visibility
    // the layout gives it.
    switch (buttonMode)
    {
      case 0:
        singleButtonLayout.setVisibility(View.GONE);
        twoButtonLayout.setVisibility(View.GONE);
        break;
      case 1:
        singleButtonLayout.setVisibility(View.VISIBLE);
        break;
      case 2:
        twoButtonLayout.setVisibility(View.VISIBLE);
        break;
      default:
        singleButtonLayout.setVisibility(View.VISIBLE);
        break;
    }
    radioButton1 = findViewById(ViewIds2.cb_dialog_radio_choose_layout_radio_button_1);
    radioButton2 = findViewById(ViewIds2.cb_dialog_radio_choose_layout_radio_button_2);
    radioButton3 = findViewById(ViewIds2.cb_dialog_radio_choose_layout_radio_button_3);

    // Counts of one to three fill that many radios. An empty list or one with more than three
    // elements leaves all three radios with their layout text and visibility, and only their
    // checked states are set below.
    if (choices.size() == 1){

      radioButton1.setVisibility(View.VISIBLE);
      // Each choice is cast to String and rendered as HTML, so an element that is not a String
      // throws ClassCastException.
      radioButton1.setText(Html.fromHtml((String) choices.get(0)));
      radioButton1.setChecked(true);
      radioButton2.setVisibility(View.GONE);
      radioButton3.setVisibility(View.GONE);

    }
    else if (choices.size() == 2){

      radioButton1.setVisibility(View.VISIBLE);
      radioButton1.setText(Html.fromHtml((String) choices.get(0)));
      radioButton1.setChecked(true);
      radioButton2.setVisibility(View.VISIBLE);
      radioButton2.setText(Html.fromHtml((String) choices.get(1)));
      radioButton2.setChecked(false);
      radioButton3.setVisibility(View.GONE);


    }
    else if (choices.size() == 3){

      radioButton1.setVisibility(View.VISIBLE);
      radioButton1.setChecked(true);
      radioButton1.setText(Html.fromHtml((String) choices.get(0)));
      radioButton2.setVisibility(View.VISIBLE);
      radioButton2.setChecked(false);
      radioButton2.setText(Html.fromHtml((String) choices.get(1)));
      radioButton3.setVisibility(View.VISIBLE);
      radioButton3.setText(Html.fromHtml((String) choices.get(2)));
      radioButton3.setChecked(false);

    }

    // The first radio ends up checked whatever branch ran; these calls come before the check
    // listeners are attached below, so they trigger none of them.
    radioButton1.setChecked(true);
    radioButton2.setChecked(false);
    radioButton3.setChecked(false);

    // Click codes: 1 is the close button, 2 to 4 the three radios, 5 the single OK button, 6 the
    // positive button and 0 the negative button.
    findViewById(ViewIds2.b_dialog_info_close).setOnClickListener(new RadioDialogClickListener(this, 1));

    radioButton1.setOnClickListener(new RadioDialogClickListener(this, 2));

    radioButton2.setOnClickListener(new RadioDialogClickListener(this, 3));

    radioButton3.setOnClickListener(new RadioDialogClickListener(this, 4));

    // Check listeners get codes 0 to 2 in radio order, separate from the click codes.
    radioButton1.setOnCheckedChangeListener(new RadioDialogCheckListener(this, 0));

    radioButton2.setOnCheckedChangeListener(new RadioDialogCheckListener(this, 1));

    radioButton3.setOnCheckedChangeListener(new RadioDialogCheckListener(this, 2));

    okButton.setOnClickListener(new RadioDialogClickListener(this, 5));

    positiveButton.setOnClickListener(new RadioDialogClickListener(this, 6));

    negativeButton.setOnClickListener(new RadioDialogClickListener(this, 0));
  }
}
