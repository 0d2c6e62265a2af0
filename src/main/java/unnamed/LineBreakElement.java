/*
 * A text element for a line break: it draws nothing and prints as a newline, and only fontSize
 * reaches the base class.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.TextPaint;

public final class LineBreakElement extends TextElement {

	public LineBreakElement(int startIndex, float fontSize) {
		super(fontSize);
	}

	@Override
	public final void draw(Canvas canvas, float x, TextPaint paint, TextStyle style) {
		// Nothing
	}

	@Override
	public final String toString() {
		return "\n";
	}

}
