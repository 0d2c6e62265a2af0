/*
 * Layout anchor that takes its type from the widget it wraps. Once completed with a value, it
 * pushes that value out to each dependency, and later completions change nothing.
 */
package unnamed;

import java.util.Iterator;

public class TaskTracker extends LayoutAnchor {
    public int mode;

    public TaskTracker(LayoutWidget layoutWidget) {
        super(layoutWidget);
        // Horizontal widgets get type 2 and all other widgets get 3.
        if (layoutWidget instanceof HorizontalLayoutWidget) {
            this.type = 2;
        } else {
            this.type = 3;
        }
    }

    @Override
    public final void complete(int status) {
        if (this.resolved) {
            return;
        }
        // Set before notifying, so a dependency that calls complete again during update returns at
        // once and the first value stays.
        this.resolved = true;
        this.value = status;
        Iterator it = this.dependencies.iterator();
        while (it.hasNext()) {
            LayoutDependency layoutDependency = (LayoutDependency) it.next();
            // Each dependency receives itself as the argument.
            layoutDependency.update(layoutDependency);
        }
    }
}
