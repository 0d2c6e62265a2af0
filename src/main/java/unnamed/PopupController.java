/*
 * Abstracts the operations callers use on a popup list: adapter, background, title, offsets,
 * dimensions, input mode, visibility check and dismissal.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupController {
  void dismiss();
  
  Drawable getBackground();
  
  CharSequence getTitle();
  
  int getVerticalOffset();
  
  int getWidth();
  
  boolean isShowing();
  
  void setAdapter(ListAdapter adapter);
  
  void setBackground(Drawable background);
  
  void setDimensions(int first, int second);
  
  void setHorizontalOffset(int offset);
  
  void setInputMethodMode(int mode);
  
  void setTitle(CharSequence title);
  
  void setVerticalOffset(int offset);
}
