/*
 * Handles one button of SmsPrivateThreadImportActivity, chosen by action. Action 1 collects the
 * checked contact items and their addresses and starts an import task for them. Action 0 and every
 * other value close the activity.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ButtonClickListener3 implements View.OnClickListener {
  public final int action;
  public final SmsPrivateThreadImportActivity activity;

  public ButtonClickListener3(SmsPrivateThreadImportActivity activity, int id) {
    action = id;
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    switch (action) {
      case 0:
        activity.finish();
        return;
      case 1:
        ArrayList<ContactItem> selectedItems = new ArrayList<>();
        Iterator<ContactItem> itemIterator = activity.smsItems.iterator();
        ArrayList phoneNumbers = new ArrayList<>();
        while (itemIterator.hasNext()) {
          ContactItem it = itemIterator.next();
          if (it.selected) {
            selectedItems.add(it);
            phoneNumbers.add(it.address);
          }
        }
        // Nothing happens when no item is checked.
        if (selectedItems.size() <= 0) {
          return;
        }
        // importTarget 1 starts a PrivateThreadImportTask and 2 starts a PrivateImportTask, each
        // given the addresses and the selected items as its first task argument. Any other value
        // does nothing.
        int mode = activity.importTarget;
        if (mode == 1) {
          PrivateThreadImportTask task = new PrivateThreadImportTask(activity, activity, phoneNumbers);
          task.execute(new ArrayList[]{selectedItems, null, null});
        } else if (mode == 2) {
          PrivateImportTask task = new PrivateImportTask(activity, activity, phoneNumbers);
          task.execute(new ArrayList[]{selectedItems, null, null});
        }
        return;
      default:
        activity.finish();
    }
  }
}
