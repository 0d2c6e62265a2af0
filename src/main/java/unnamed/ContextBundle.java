/*
 * Groups an Android Context with two TaskStore instances so they can be passed around together.
 * All three fields are final and set only by the constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextBundle {
    public final TaskStore primaryHelper;
    public final TaskStore secondaryHelper;
    public final Context context;
    
    public ContextBundle(Context context,
                         TaskStore primaryHelper,
                         TaskStore secondaryHelper) {
        this.context = context;
        this.primaryHelper = primaryHelper;
        this.secondaryHelper = secondaryHelper;
    }
}
