/*
 * Singleton verifier that accepts only states 1 and 2; every other int fails.
 */
package unnamed;

public final class ValidStateChecker implements StateVerifier {

  public static final ValidStateChecker INSTANCE = new ValidStateChecker();

  @Override
  public final boolean isValid(int state) {
    return state == 1 || state == 2;
  }
}
