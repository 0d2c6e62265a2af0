/*
 * TaskTracker subclass that adds nothing and passes the given widget straight to its parent.
 */
package unnamed;

public final class ContextBinder extends TaskTracker
{
    public ContextBinder(LayoutWidget widget)
    {
        super(widget);
    }
}
