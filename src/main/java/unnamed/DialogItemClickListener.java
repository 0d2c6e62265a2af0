/*
 * Handles a click on a row of a ListDialog's list by passing the row position to the dialog's
 * listener and then dismissing the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
   public final int kind;
   public final ListDialog dialog;

   public DialogItemClickListener(ListDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      int kind = this.kind;
      ListDialog dialog = this.dialog;
      // Kind 0 also unregisters the dialog's receiver from its context after dismissing; any other
      // kind only reports the position and dismisses.
      switch(kind) {
      case 0:
         dialog.listener.OnClickListview(position);
         dialog.dismiss();
         dialog.context.unregisterReceiver(dialog.receiver);
         break;
      default:
         dialog.listener.OnClickListview(position);
         dialog.dismiss();
      }

   }
}
