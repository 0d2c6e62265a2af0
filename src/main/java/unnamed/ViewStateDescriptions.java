/*
 * Static helpers that set and read a View's accessibility state description through the platform
 * View methods of the same names.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateDescriptions
{
    public static void setStateDescription(final View view, final CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }
    
    public static CharSequence getStateDescription(final View view) {
        return view.getStateDescription();
    }
}
