/*
 * Passes an uncaught coroutine exception to every CoroutineExceptionHandler that ServiceLoader
 * finds, then always to the current thread's uncaught exception handler as well.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptionHandlers {

   public static final List handlers;
   static
   {
       // The ServiceLoader results are gathered into a list only once, when the class loads.
       handlers = Sequences.toList(new IterableSequence(new IteratorWrapper(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator())));

   }

   public static final void handleUncaught(ExceptionContext context, Throwable exception)
   {
       Iterator handler$iterator = handlers.iterator();
       do
       {
           if(!handler$iterator.hasNext())
               break;
           CoroutineExceptionHandler handler = (CoroutineExceptionHandler)handler$iterator.next();
           try
           {
               handler.handleException(context, exception);
           }
           catch(Throwable e)
           {
               Thread currentThread = Thread.currentThread();
               java.lang.Thread.UncaughtExceptionHandler thisHandler = currentThread.getUncaughtExceptionHandler();
               Throwable throwable;
               // A handler that rethrows the same exception sends it on unchanged. Any other
               // failure is wrapped in a RuntimeException with the original added as suppressed,
               // and the loop then moves on to the next handler.
               if(exception == e)
               {
                   throwable = exception;
               }
               else
               {
                   throwable = new RuntimeException("Exception while trying to handle coroutine exception", e);
                   AppState.addSuppressed(throwable ,exception);
               }
               thisHandler.uncaughtException(currentThread, throwable);
           }
       } while(true);
       Thread currentThread1 = Thread.currentThread();
       currentThread1.getUncaughtExceptionHandler().uncaughtException(currentThread1, exception);
   }

}
