/*
 * Wraps an editor's InputConnection so that keyboard delete requests go first to EmojiInputHelper,
 * which may remove the text itself. Only when the helper declines does the request reach the
 * wrapped connection. Both the UTF-16 and code-point variants read the view's current Editable and
 * differ only in the flag they pass. The constructor also lets the shared Controller add its data
 * to the EditorInfo, but only when the Controller exists and its load state equals 1.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

public final class DeleteInterceptingConnection extends InputConnectionWrapper {
    public final EmojiInputHelper deleteHelper;

    public final TextView view;

    @Override
    public final boolean deleteSurroundingText(int paramInt1, int paramInt2) {
        boolean bool;
        Editable editable = this.view.getEditableText();
        EmojiInputHelper emojiInputHelper = this.deleteHelper;
        emojiInputHelper.getClass();
        // The last argument is false here, so lengths count UTF-16 chars. The method reports true
        // if either the helper or the wrapped connection handled the delete.
        if (EmojiInputHelper.handleDeleteSurroundingText((InputConnection)this, editable, paramInt1, paramInt2, false) || super.deleteSurroundingText(paramInt1, paramInt2)) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int paramInt1, int paramInt2) {
        boolean bool;
        Editable editable = this.view.getEditableText();
        EmojiInputHelper emojiInputHelper = this.deleteHelper;
        emojiInputHelper.getClass();
        // The flag is true here, so the helper counts the lengths in code points, matching this
        // variant's contract.
        if (EmojiInputHelper.handleDeleteSurroundingText((InputConnection)this, editable, paramInt1, paramInt2, true) || super.deleteSurroundingTextInCodePoints(paramInt1, paramInt2)) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public DeleteInterceptingConnection(EditText paramEditText, InputConnection paramInputConnection, EditorInfo paramEditorInfo) {
        // Passing false makes the wrapper non-mutable, so the target connection stays fixed for
        // the wrapper's lifetime.
        super(paramInputConnection, false);
        this.view = (TextView)paramEditText;
        this.deleteHelper = new EmojiInputHelper(9, 0);
        if (Controller.instance != null) {
            boolean bool;
            Controller compatController = Controller.get();
            if (compatController.getLoadState() == 1) {
                bool = true;
            } else {
                bool = false;
            }
            // A null EditorInfo or any other load state leaves the EditorInfo untouched.
            if (bool && paramEditorInfo != null) {
                if (paramEditorInfo.extras == null)
                    paramEditorInfo.extras = new Bundle();
                compatController.helper.updateEditorInfo(paramEditorInfo);
            }
        }
    }
}
