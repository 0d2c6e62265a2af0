/*
 * Layout parameters that add a ViewBehavior slot to InsetsLayoutParams; each constructor only
 * forwards to its superclass counterpart, so behavior starts null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class LayoutParamsExt extends InsetsLayoutParams {
   public ViewBehavior behavior;

   public LayoutParamsExt(int width, int height) {
      super(width, height);
   }

   public LayoutParamsExt(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public LayoutParamsExt(ViewGroup.LayoutParams source) {
      super(source);
   }

   public LayoutParamsExt(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
