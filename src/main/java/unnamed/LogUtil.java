/*
 * Builds dotted full names by prefixing a simple name with the full name of its owner or enclosing
 * scope.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LogUtil {
  public static final Logger logger = Logger.getLogger(LogUtil.class.getName());

  /**
   * An owner takes precedence over the scope, and an empty scope name leaves name unchanged; with
   * no owner, scope "pkg" and name "Foo" give "pkg.Foo".
   */
  public static String qualifyName(NamedScope scope, Descriptor owner, String name) {
      if (null != owner) {
          String prefix = String.valueOf(owner.fullName);
          String suffix = String.valueOf(name);
          // The builder is sized for prefix, dot and suffix together.
          int prefixLength = prefix.length() + 1;
          int capacity = suffix.length() + prefixLength;
          name = TextUtil.appendAll(new StringBuilder(capacity), prefix, ".", suffix);
      } else if (scope.getFullName().length() > 0) {
          String prefix = String.valueOf(scope.getFullName());
          String suffix = String.valueOf(name);
          int prefixLength = prefix.length() + 1;
          int capacity = suffix.length() + prefixLength;
          name = TextUtil.appendAll(new StringBuilder(capacity), prefix, ".", suffix);
      }

      return name;
  }

}
