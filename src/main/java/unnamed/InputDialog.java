package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Asks for one line of text; OK hands the text to the listener.
 */
public final class InputDialog extends AlertDialog {
    public final EditText input;
    public ChangerCallback listener;

    public InputDialog(Context context, String title) {
        super(context);
        setTitle(title);
        input = new EditText(context);
        input.setSingleLine(true);
        setView(input);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onInput(input.getText().toString().trim());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
