/*
 * Turns a click on one of the controller's three dialog buttons into a copy of the message stored
 * for that button, then always posts code 1 with the dialog to the controller's dialogHandler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final AlertDialogController controller;

    public ButtonClickListener(AlertDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogController controller = this.controller;
        Message message;
        if (view == controller.positiveButton && controller.positiveMessage != null) {
            // Message.obtain sends a copy, so the stored message stays usable for later clicks.
            message = Message.obtain(controller.positiveMessage);
        } else if (view == controller.negativeButton && controller.negativeMessage != null) {
            message = Message.obtain(controller.negativeMessage);
        } else if (view == controller.neutralButton && controller.neutralMessage != null) {
            message = Message.obtain(controller.neutralMessage);
        } else {
            message = null;
        }
        if (message != null) {
            message.sendToTarget();
        }
        // Runs on every click, even when no stored message matched.
        controller.dialogHandler.obtainMessage(1, controller.dialog).sendToTarget();
    }
}
