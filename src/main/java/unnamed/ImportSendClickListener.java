/*
 * Handles the video import screen's buttons: mode 0 gathers the enabled gallery items and starts a
 * VideoImportTask with them, and any other mode closes the activity.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.SendActionVideoImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImportSendClickListener implements View.OnClickListener {
   public final int mode;
   public final SendActionVideoImportActivity activity;

   public ImportSendClickListener(SendActionVideoImportActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      SendActionVideoImportActivity activity = this.activity;
      switch(this.mode) {
      case 0:
         ArrayList selected = new ArrayList();
         Iterator iterator = activity.items.iterator();

         while(iterator.hasNext()) {
            GalleryItem item = (GalleryItem)iterator.next();
            if(item.enabled) {
               selected.add(item);
            }
         }

         // Nothing starts when no item is enabled; the selected list is the first of the three
         // execute arguments.
         if(selected.size() > 0) {
            (new VideoImportTask(activity, activity, selected)).execute(new ArrayList[]{selected, null, null});
         }
         break;
      default:
         activity.finish();
      }

   }
}
