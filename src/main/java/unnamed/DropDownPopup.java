/*
 * Shows a spinner's choices as a single-choice alert dialog rather than an anchored popup.
 * setAdapter and setTitle only store values, while setDimensions builds and shows the dialog from
 * the stored adapter and title and the spinner's current selection. It applies its two arguments
 * as the list's text direction and alignment. Tapping an entry selects that position on the
 * spinner, fires its item-click listener if one is set, and dismisses the dialog. Offsets,
 * background and input mode are ignored, so their getters return 0 or null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

public final class DropDownPopup implements PopupController, DialogInterface.OnClickListener
{
    public AlertDialogHost dialog;
    
    public ListAdapter adapter;
    public CharSequence title;
    public final AppCompatSpinner anchorView;
    
    public DropDownPopup(final AppCompatSpinner anchorView) {
        super();
        this.anchorView = anchorView;
    }
    
    @Override
    public void dismiss() {
        // The field is cleared after closing, so isShowing then reports false and the next
        // setDimensions builds a fresh dialog.
        final AlertDialogHost dialog = this.dialog;
        if (dialog != null) {
            dialog.close();
            this.dialog = null;
        }
    }
    
    @Override
    public Drawable getBackground() {
        return null;
    }
    
    @Override
    public int getHorizontalOffset() {
        return 0;
    }
    
    @Override
    public CharSequence getTitle() {
        return this.title;
    }
    
    @Override
    public int getVerticalOffset() {
        return 0;
    }
    
    @Override
    public boolean isShowing() {
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.anchorView.setSelection(which);
        // performItemClick needs the row id, which is read from the stored adapter at the same
        // position; no row view is passed, so the view argument is null.
        if (this.anchorView.getOnItemClickListener() != null) {
            this.anchorView.performItemClick(null, which, this.adapter.getItemId(which));
        }
        this.dismiss();
    }
    
    @Override
    public void setAdapter(final ListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void setBackground(final Drawable drawable) {
    }
    
    @Override
    public void setDimensions(final int textDirection, final int textAlignment) {
        // Without an adapter there is nothing to list, so no dialog is built and the dialog field
        // keeps its previous value.
        if (this.adapter == null) {
            return;
        }
        final ConfirmCallback builder = new ConfirmCallback(this.anchorView.getPopupContext());
        final CharSequence title = this.title;
        final Object params = builder.params;
        if (title != null) {
            ((DialogParams) params).title = title;
        }
        final DialogParams dialogParams = (DialogParams) params;
        dialogParams.adapter = this.adapter;
        dialogParams.onClickListener = this;
        // checkedItem pre-marks the spinner's current selection in the single-choice list.
        dialogParams.checkedItem = this.anchorView.getSelectedItemPosition();
        dialogParams.isSingleChoice = true;
        this.dialog = builder.createDialog();
        final View listView = this.dialog.controller.listView;
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        this.dialog.show();
    }
    
    @Override
    public void setHorizontalOffset(final int offset) {
    }
    
    @Override
    public void setInputMethodMode(final int mode) {
    }
    
    @Override
    public void setTitle(final CharSequence title) {
        this.title = title;
    }
    
    @Override
    public void setVerticalOffset(final int offset) {
    }
}
