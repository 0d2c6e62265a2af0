/*
 * Declares a progress display's operations: show, dismiss, cancel, reset, start, clear, and
 * setting title, text, hint, message and items.
 */
package unnamed;

import java.util.ArrayList;

public interface ProgressView {
    void showMessage(String s);

    void clear();

    void cancel();

    void setItems(ArrayList items);

    void setTitle(String s);

    void setText(String s);

    void dismiss();

    void setHint(String s);

    void show();

    void reset();

    void start();
}
