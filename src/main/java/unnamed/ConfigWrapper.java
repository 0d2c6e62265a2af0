/*
 * Holds one OverflowPresenter, set at construction, on an r1 subtype.
 */
package unnamed;

public final class ConfigWrapper extends r1 {
   public final OverflowPresenter config;

   public ConfigWrapper(OverflowPresenter presenter) {
      super();
      this.config = presenter;
   }
}
