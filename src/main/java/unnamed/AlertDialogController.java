/*
 * Holds the state of one alert dialog: title, message, list settings, custom views and three
 * button slots, each with text, click Message and icon. The constructor reads layout resource ids
 * and flags from the theme's alert dialog style and binds a message handler to the dialog.
 * setButton turns each click listener into a Message from that handler, so clicks are dispatched
 * through it. The static helpers find text editors in a view tree, center a lone button, toggle
 * scroll indicators and pick the container that holds content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class AlertDialogController {
    public final Context context;
    public final AlertDialogHost dialog;
    public final Window window;
    public CharSequence title;
    public CharSequence message;
    public ListView listView;
    public View customView;
    public View customTitleView;
    /** Layout of the custom view when it is given by id; 0 when a view is given. */
    public int customViewLayoutId;
    public boolean viewSpacingSpecified;
    public int iconId;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customPanel;
    public NestedScrollView scrollView;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Drawable positiveIcon;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Drawable negativeIcon;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public Drawable neutralIcon;
    public final int listLayout;
    public final int singleChoiceLayout;
    public final int listItemLayout;
    public final int buttonIconDimen;
    public ListAdapter listAdapter;
    /**
     * Starts at -1, which is not a valid list index, until a caller sets one.
     */
    public int checkedItem = -1;
    public int selectedIndex = 0;
    public final ActivityMessageHandler dialogHandler;
    public final int alertLayout;
    public final boolean showTitle;
    public final ButtonClickListener buttonClickListener = new ButtonClickListener(this);
    public boolean cancelable = false;

    /**
     * Depth-first search that tests the view itself before any children and returns at the first
     * text editor found. Children are visited from the last index down to 0, and a view that is
     * neither an editor nor a ViewGroup yields false.
     */
    public static boolean hasEditText(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int i = group.getChildCount();
            while (i > 0) {
                --i;
                View child = group.getChildAt(i);
                if (hasEditText(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void centerButton(Button button) {
        // The cast assumes the button sits in a LinearLayout; other layout params throw
        // ClassCastException. Setting the params back is what makes the new gravity and weight
        // take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 0.5f;
        button.setLayoutParams(params);
    }

    /**
     * Each indicator shows only while content remains in its direction: -1 asks whether the view
     * can scroll up, 1 whether it can scroll down. INVISIBLE rather than GONE keeps the
     * indicator's space, so the layout does not shift. A null indicator is skipped.
     */
    public static void updateScrollIndicators(View scrollView, View topIndicator, View bottomIndicator) {
        if (topIndicator != null) {
            topIndicator.setVisibility(scrollView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottomIndicator != null) {
            bottomIndicator.setVisibility(scrollView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Uses primary when present and detaches fallback from its parent, so only one container stays
     * in the hierarchy; otherwise uses fallback. A ViewStub is replaced by its inflated view. If
     * both are null, the result is null.
     */
    public static ViewGroup resolveContainer(View primary, View fallback) {
        View container;
        if (primary != null) {
            if (fallback != null) {
                ViewParent parent = fallback.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(fallback);
                }
            }
            container = primary;
        } else {
            container = fallback;
        }

        if (container instanceof ViewStub) {
            container = ((ViewStub) container).inflate();
        }

        return (ViewGroup) container;
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = null;
        if (listener != null) {
            // The listener travels as the message's object, with what set to the button id, so the
            // handler can route the click. A null listener leaves the message null.
            msg = dialogHandler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveMessage = msg;
                // Setting text through this method drops any icon set earlier for the same slot.
                positiveIcon = null;
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeMessage = msg;
                negativeIcon = null;
                return;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralMessage = msg;
                neutralIcon = null;
                return;
            default:
                // Only BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) and BUTTON_NEUTRAL (-3) are
                // accepted.
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    public AlertDialogController(Context context, AlertDialogHost dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        dialogHandler = new ActivityMessageHandler(dialog);
        // Attributes come from the theme's alertDialogStyle. A missing resource id reads as 0, and
        // showTitle defaults to true.
        TypedArray a
                = context.obtainStyledAttributes(null, AttrIds.AlertDialog, ThemeAttrIds.alertDialogStyle, 0);
        alertLayout = a.getResourceId(AttrIds.AlertDialog_android_layout, 0);
        a.getResourceId(AttrIds.AlertDialog_buttonPanelSideLayout, 0);
        listLayout = a.getResourceId(AttrIds.AlertDialog_listLayout, 0);
        a.getResourceId(AttrIds.AlertDialog_multiChoiceItemLayout, 0);
        singleChoiceLayout = a.getResourceId(AttrIds.AlertDialog_singleChoiceItemLayout, 0);
        listItemLayout = a.getResourceId(AttrIds.AlertDialog_listItemLayout, 0);
        showTitle = a.getBoolean(AttrIds.AlertDialog_showTitle, true);
        buttonIconDimen = a.getDimensionPixelSize(AttrIds.AlertDialog_buttonIconDimen, 0);
        // Recycling returns the TypedArray to the system pool, so no reads may follow it.
        a.recycle();
        dialog.getDelegate().requestWindowFeature(1);
    }
}
