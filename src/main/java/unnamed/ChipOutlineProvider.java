/*
 * Gives a Chip's outline from its ChipShape field j when that is set, and otherwise an outline
 * with alpha 0.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
	public final Chip chip;

	@Override
	public final void getOutline(View view, Outline outline) {
		ChipShape chip = this.chip.j;

		if (chip != null) {
			chip.getOutline(outline);
		} else {
			outline.setAlpha(0.0f);
		}

	}

	public ChipOutlineProvider(Chip chip) {
		this.chip = chip;
	}
}
