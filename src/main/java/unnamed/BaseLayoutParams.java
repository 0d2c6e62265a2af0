/*
 * LinearLayout layout parameters with three constructors: one takes only a width and always uses
 * wrap-content for the height, one copies any ViewGroup params, and one reads from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BaseLayoutParams extends LinearLayout.LayoutParams
{
    public BaseLayoutParams(int width)
    {
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BaseLayoutParams(ViewGroup.LayoutParams params)
    {
        super(params);
    }

    public BaseLayoutParams(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
