package unnamed;

import android.os.Message;
import android.view.View;

/**
 * Posts the message for the tapped button if one is set, then always posts message 1 with the
 * dialog interface, even when no button matched.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final DialogController controller;

    public ButtonClickListener(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        DialogController controller = this.controller;
        Message message;
        if (view == controller.buttonPositive && controller.messagePositive != null) {
            // A copy is sent so the stored template can be reused on later clicks.
            message = Message.obtain(controller.messagePositive);
        } else if (view == controller.buttonNegative && controller.messageNegative != null) {
            message = Message.obtain(controller.messageNegative);
        } else if (view == controller.buttonNeutral && controller.messageNeutral != null) {
            message = Message.obtain(controller.messageNeutral);
        } else {
            message = null;
        }
        if (message != null) {
            message.sendToTarget();
        }
        controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
    }
}
