/*
 * Adapts a continuation so that resuming it goes through a dispatcher. resumeWith takes one of two
 * paths. It can hand this object to the dispatcher with the result stored in _state. Or it can
 * resume the wrapped continuation inline on the current thread's event loop, queuing instead when
 * that loop is already running such work. getContext and getCallerFrame delegate to the wrapped
 * continuation, and countOrElement is computed once in the constructor and applied around each
 * inline resume.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class DispatchedContinuation extends DispatchedTask
    implements CoroutineStackFrame, Continuation
{

    public DispatchedContinuation(CoroutineDispatcher coroutinedispatcher, BaseContinuation continuation1)
    {
        dispatcher = coroutinedispatcher;
        continuation = continuation1;
        _state = AppUtils.undefinedState;
        // Folds the context starting from 0 with ContextLambdas.countAll; the result is computed
        // once here and reused as the thread-context argument on every inline resume.
        Object obj = getContext().fold(0, ContextLambdas.countAll);
        AttrUtils.checkNotNull(obj);
        countOrElement = obj;
        _reusableCancellableContinuation = null;
    }

    @Override
    public final void resumeWith(Object obj)
    {
        Continuation continuation1 = continuation;
        CoroutineContext coroutinecontext = continuation1.getContext();
        // A failed result is wrapped in CompletedExceptionally and a success value is kept as is;
        // this state is stored only on the two queuing paths, while the inline path passes the raw
        // obj.
        Throwable throwable = ResultUtils.exceptionOrNull(obj);
        Object state;
        if(throwable == null)
            state = obj;
        else
            state = new CompletedExceptionally(throwable);
        CoroutineDispatcher coroutinedispatcher = dispatcher;
        if(coroutinedispatcher.c())
        {
            // State and resume mode are written before this task is handed over, so whoever runs
            // it finds them already set.
            _state = state;
            resumeMode = 0;
            coroutinedispatcher.a(coroutinecontext, this);
        } else
        {
            ThreadLocal threadlocal = ThreadLocalHolder.threadLocal;
            EventLoop eventloop = (EventLoop)threadlocal.get();
            // Each thread gets its event loop lazily, kept in the thread local for later resumes
            // on that thread.
            if(eventloop == null)
            {
                eventloop = new ThreadWrapper(Thread.currentThread());
                threadlocal.set(eventloop);
            }
            long useCount = eventloop.useCount;
            // an unconfined loop is already running on this thread: queue the task on it
            if(useCount >= 4294967296L)
            {
                _state = state;
                resumeMode = 0;
                eventloop.dispatchUnconfined(this);
            } else
            {
                // Adding 2^32 marks the loop busy: from useCount 0 it becomes 4294967296, so a
                // resume nested inside this one meets the check above and is queued instead of
                // recursing.
                eventloop.useCount = 4294967296L + useCount;
                // After the resume, queued unconfined events are drained until
                // processUnconfinedEvent returns false; any throwable from the resume or the drain
                // goes to handleFatalException.
                try
                {
                    CoroutineContext context = getContext();
                    // The thread context is switched only for the resume call and restored in the
                    // finally even when the call throws.
                    Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
                    try
                    {
                        continuation1.resumeWith(obj);
                    }
                    finally
                    {
                        ThreadContextUtils.restoreThreadContext(context, oldValue);
                    }
                    while(eventloop.processUnconfinedEvent());
                }
                catch(Throwable throwable1)
                {
                    try
                    {
                        handleFatalException(throwable1, null);
                    }
                    catch(Throwable throwable2)
                    {
                        // eventloop.f() runs exactly once per inline resume: here when
                        // handleFatalException itself throws, otherwise on the line after the
                        // catch.
                        eventloop.f();
                        throw throwable2;
                    }
                }
                eventloop.f();
            }
        }
    }

    @Override
    public final CoroutineStackFrame getCallerFrame()
    {
        Continuation continuation1 = continuation;
        // Null when the wrapped continuation is not itself a stack frame.
        if(continuation1 instanceof CoroutineStackFrame)
            return (CoroutineStackFrame)continuation1;
        else
            return null;
    }

    @Override
    public final CoroutineContext getContext()
    {
        return continuation.getContext();
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = (new StringBuilder("DispatchedContinuation[")).append(dispatcher).append(", ");
        Continuation continuation1 = continuation;
        String s;
        // A nested DispatchedContinuation prints its own form; otherwise the wrapped
        // continuation's toString plus "@" and its hex address is tried, and if that throws, the
        // FailureHolder makes exceptionOrNull non-null and the class name replaces the toString
        // text.
        if(continuation1 instanceof DispatchedContinuation)
        {
            s = continuation1.toString();
        } else
        {
            Object obj;
            try
            {
                obj = continuation1 + "@" + AttrUtils.hexAddress(continuation1);
            }
            catch(Throwable throwable)
            {
                obj = new FailureHolder(throwable);
            }
            s = (String)(ResultUtils.exceptionOrNull(obj) != null ? continuation1.getClass().getName() + "@" + AttrUtils.hexAddress(continuation1) : obj);
        }
        return stringbuilder.append(s).append(']').toString();
    }

    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;
    /**
     * Starts at AppUtils.undefinedState and is overwritten with the stored result on each queuing
     * path.
     */
    public Object _state;
    public final Object countOrElement;
    @NotNull
    private volatile Object _reusableCancellableContinuation;

    static 
    {
        // the field is looked up by name; the updater itself is not kept
        AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");
    }
}
