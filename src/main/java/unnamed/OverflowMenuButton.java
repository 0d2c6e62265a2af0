/*
 * Shows the overflow action button. The button is always clickable, focusable, visible and
 * enabled, and it asks its OverflowPresenter to open the overflow menu when a click is not
 * otherwise handled. Its tooltip comes from its content description, its touch listener is built
 * around the same presenter, and its background hotspot is re-centered each time the frame is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SoundEffectConstants;

public final class OverflowMenuButton extends TintImageView implements MenuChildView {
    public final OverflowPresenter presenter;

    public OverflowMenuButton(OverflowPresenter presenter, Context context) {
        super(context, null, AttrIds.actionOverflowButtonStyle);
        this.presenter = presenter;

        setClickable(true);
        setFocusable(true);
        setVisibility(VISIBLE);
        setEnabled(true);

        // The current content description is passed to Hashing.setTooltip.
        Hashing.setTooltip(this, getContentDescription());

        setOnTouchListener(new ButtonTouchListener(this, this, presenter, 0));
    }

    @Override
    public final boolean performClick() {
        // When super.performClick reports the click as handled, no sound is played and the menu is
        // not opened.
        if (super.performClick()) {
            return true;
        }
        playSoundEffect(SoundEffectConstants.CLICK);
        presenter.showOverflowMenu();
        // The method returns true in both branches.
        return true;
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable d = getDrawable();
        Drawable bg = getBackground();
        // The hotspot square is centered on the padded content area, with half its side equal to
        // max(width, height) / 2. Example: width 48, height 40, left padding 4, right padding 8
        // and top and bottom padding 2 give half 24, offset 22 and offsetY 20, so the bounds are
        // (-2, -4, 46, 44).
        if (d != null && bg != null) {
            final int width = getWidth();
            final int height = getHeight();
            final int halfVisibleWidth = Math.max(width, height) / 2;
            final int offset
                    = (width + (getPaddingLeft() - getPaddingRight())) / 2;
            final int offsetY = (height + (getPaddingTop() - getPaddingBottom())) / 2;
            bg.setHotspotBounds(offset - halfVisibleWidth, offsetY - halfVisibleWidth,
                    offset + halfVisibleWidth, offsetY + halfVisibleWidth);
        }
        return changed;
    }

    @Override
    public final boolean needsDividerBefore() {
        return false;
    }

    @Override
    public final boolean needsDividerAfter() {
        return false;
    }
}
