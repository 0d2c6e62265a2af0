/*
 * Contract for a popup that can be shown, dismissed, checked for visibility and asked for its
 * MenuListView.
 */
package unnamed;

public interface PopupDisplay {
    void dismiss();

    MenuListView getPresenter();

    boolean isShowing();

    void show();
}
