/*
 * Provider whose get builds a new object on every call from two injected providers. Kind 0 makes a
 * BundleStore from a Context and a ContextBundle, and any other kind makes an EventsTable from a
 * Context and an Integer.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements Provider {
   public final int kind;
   public final DependencyProvider contextProvider;
   public final DependencyProvider argProvider;
   /** The answer to the last phone-number request: 11 answered, 13 no answer. */
   public static int phoneStatus;

   /** Fails with the message when the condition does not hold. */
   public static void check(String message, boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException(message);
      }
   }

   public static String hashPattern(java.util.ArrayList pattern) {
      return Hashing.hashPattern(pattern);
   }

   @Override
   public final Object get() {
      // Both providers are queried on each call, so every get can see fresh values; the casts fail
      // if argProvider yields the wrong type for the kind.
      switch (kind) {
         case 0:
            return new BundleStore((Context) this.contextProvider.get(), (ContextBundle) this.argProvider.get());
         default:
            return new EventsTable((Context) this.contextProvider.get(), (Integer) this.argProvider.get());
      }
   }

   public ProviderFactory(DependencyProvider contextProvider, Provider argProvider, int kind) {
      this.kind = kind;
      this.contextProvider = contextProvider;
      this.argProvider = argProvider;
   }
}
