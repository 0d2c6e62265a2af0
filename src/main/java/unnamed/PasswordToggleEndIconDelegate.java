/*
 * Sets up a show-or-hide password toggle as the end icon of a TextInputLayout. setUp installs the
 * icon, its description, a checkable state and a click listener. It then adds layoutListener to
 * the layout's g0 collection and editTextListener to its k0 collection. Last, it masks the edit
 * text's input when the input type matches one of four listed values; isPasswordMasked reports
 * whether that masking is in place.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractCollection;

public final class PasswordToggleEndIconDelegate extends EndIconDelegateBase {
   public final EndIconTextWatcher textWatcher = new EndIconTextWatcher(this, 1);
   public final EditTextAttachListener layoutListener = new EditTextAttachListener(this, 2);
   public final EndIconListener editTextListener = new EndIconListener(this, 2);

   public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout, int i) {
      super(textInputLayout, i);
   }

   // True when the edit text currently hides its input.
   public static boolean isPasswordMasked(PasswordToggleEndIconDelegate delegate) {
      TextView editText = delegate.textInputLayout.getEditText();
      return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
   }

   @Override
   public final void setUp() {
      // A custom end icon of 0 means none was given, so the default eye drawable is used.
      int iconRes = this.customEndIcon;
      if (iconRes == 0) {
         iconRes = DrawableIds6.design_password_eye;
      }

      TextInputLayout layout = this.textInputLayout;
      layout.setEndIconDrawable(iconRes);
      layout.setEndIconContentDescription(layout.getResources().getText(TextFieldStrings.password_toggle_content_description));
      layout.setEndIconVisible(true);
      layout.setEndIconCheckable(true);
      layout.setEndIconOnClickListener(new ClickListener(this, 12));
      AbstractCollection attachListeners = layout.g0;
      EditTextAttachListener attachListener = this.layoutListener;
      attachListeners.add(attachListener);
      // When layout.j is already set, the attach listener is also called right away with the
      // layout.
      if (layout.j != null) {
         attachListener.onEditTextAttached(layout);
      }

      layout.k0.add(this.editTextListener);
      TextView editText = layout.getEditText();
      boolean isPasswordInput;
      // A missing edit text counts as not a password input. Input types are compared as exact
      // values, so a type with any further flag set does not match.
      if (editText != null) {
         isPasswordInput = editText.getInputType() == 16 || editText.getInputType() == 128
               || editText.getInputType() == 144 || editText.getInputType() == 224;
      } else {
         isPasswordInput = false;
      }

      if (isPasswordInput) {
         editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
   }
}
