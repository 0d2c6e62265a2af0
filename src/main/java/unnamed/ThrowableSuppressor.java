/*
 * Attaches one throwable to another as suppressed through a reflected method, and hands out new
 * DefaultSizeProvider instances.
 */
package unnamed;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
   /**
    * Both arguments are null-checked first. When ThrowableSupport.addSuppressedMethod is null the
    * call does nothing, and any reflection failure is rethrown unchecked through sneakyThrow.
    */
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         AttrUtils.checkNotNull(cause, "cause");
         AttrUtils.checkNotNull(exception, "exception");
         Method method = ThrowableSupport.addSuppressedMethod;
         if (method != null) {
            method.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public SizeProvider createCollector() {
      return new DefaultSizeProvider();
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
