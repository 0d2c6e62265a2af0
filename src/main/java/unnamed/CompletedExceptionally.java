/*
 * Records a completion that ended with the Throwable in cause, plus whether that failure was
 * handled, in the int flag _handled. The flag is meant to change only through the shared
 * HANDLED_UPDATER, which gives atomic compare-and-set on the volatile field without a separate
 * atomic object. toString prints the class name with the cause in brackets.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class CompletedExceptionally {
   @NotNull
   private volatile int _handled = 0;
   public static final AtomicIntegerFieldUpdater HANDLED_UPDATER;
   public final Throwable cause;

   @Override
   public final String toString() {
      Class cls = CompletedExceptionally.class;
      String simpleName = cls.getSimpleName();
      StringBuilder builder = new StringBuilder();
      builder.append(simpleName);
      builder.append('[');
      builder.append(this.cause);
      builder.append(']');
      return builder.toString();
   }

   public CompletedExceptionally(Throwable cause) {
      this.cause = cause;
   }

   static {
      // newUpdater finds the field by name, so renaming _handled without changing this string
      // fails when the class loads.
      AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");
      HANDLED_UPDATER = updater;
   }
}
