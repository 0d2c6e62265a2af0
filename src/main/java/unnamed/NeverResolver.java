/*
 * Resolver that accepts no type; resolve throws because accepts always returns false.
 */
package unnamed;

public final class NeverResolver implements ClassResolver {

  @Override
  public final boolean accepts(final Class type) {
    return false;
  }

  @Override
  public final ClassResolution resolve(final Class type) {
    throw new IllegalStateException("This should never be called.");
  }
}
