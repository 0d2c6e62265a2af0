/*
 * Runnable that performs one of three actions chosen by its code, each acting on the second
 * argument. Code 0 passes an observer list to ArrayUtils.dispatch with 4, code 1 calls perform on
 * a TaskHandle, and any other code calls notifyListeners on a ListenerRegistry.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskRunnable4
        implements Runnable
{
    public final int action;
    public final Object first;
    public final Object second;
    public TaskRunnable4(int action, Object first, Object second)
    {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run()
    {
        int runnableAction = action;
        if (runnableAction != 0 && runnableAction != 1)
        {
            ListenerRegistry listenerRegistry = (ListenerRegistry) second;
            listenerRegistry.notifyListeners();
            return;
        }
        else if (runnableAction == 1)
        {
            TaskHandle task = (TaskHandle) second;
            task.perform();
            return;
        }
        else
        {
            ArrayList observers = (ArrayList) second;
            ArrayUtils.dispatch(4, observers);
            return;
        }
    }
}
