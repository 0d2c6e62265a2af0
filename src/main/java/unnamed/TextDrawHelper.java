/*
 * Bundles the paint, appearance and offset used to draw text for a state provider.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextDrawHelper {
  public float textOffset;
  
  public TextAppearance appearance;
  
  public final TextPaint textPaint = new TextPaint(1);
  
  public final TextCallback updateCallback = new TextCallback(this, 1);
  
  public boolean enabled = true;
  
  /**
   * Weak so that the helper never keeps its provider alive; the constructor replaces it.
   */
  public WeakReference hostRef = new WeakReference<>(null);
  
  public TextDrawHelper(StateProvider stateProvider) {
    this.hostRef = new WeakReference<>(stateProvider);
  }
}
