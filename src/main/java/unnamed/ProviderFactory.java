package unnamed;

import android.content.Context;

public final class ProviderFactory implements Provider {
   public final int kind;
   public final DependencyProvider contextProvider;
   public final DependencyProvider argProvider;

   @Override
   public final Object get() {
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
