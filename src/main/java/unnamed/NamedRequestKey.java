/*
 * Builds an element whose key is its parent's full name, a dot and its own name, and registers
 * itself in the registry's pool during construction. The name lives in the TextFields source
 * either as a String or as a yc value decoded on demand. Both the constructor and getName decode
 * it and may write the resulting String back into the source.
 */
package unnamed;

public final class NamedRequestKey extends KeyedElement {

  public final ElementRegistry registry;
  public final String key;
  public TextFields source;

  /**
   * Example: parent full name "pkg.Outer" and name "Inner" give the key "pkg.Outer.Inner".
   */
  public NamedRequestKey(TextFields source, ElementRegistry registry, ParentElement parent) {
    this.source = source;
    this.registry = registry;
    // String.valueOf turns a null full name into "null" rather than throwing.
    String parentName = String.valueOf(parent.fullName);
    Object temp = source.name;
    String name;
    if (temp instanceof String) {
      name = (String) temp;
    } else {
      yc bs = (yc) temp;
      name = bs.f();
      if (bs.e()) {
        source.name = name;
      }
    }
    this.key = parentName + "." + String.valueOf(name);
    // Registration comes last, after key is set, because this instance is handed to the pool from
    // inside its own constructor.
    registry.pool.register(this);
  }

  // The name is held either as a String or as raw bytes; a decoded value is cached back when valid.
  @Override
  public final String getName() {
    TextFields source = this.source;
    Object temp = source.name;
    if (temp instanceof String) {
      return (String) temp;
    } else {
      // Any name that is not a String must be a yc, or this cast throws ClassCastException.
      yc bs = (yc) temp;
      String s = bs.f();
      if (bs.e()) {
        source.name = s;
      }
      return s;
    }
  }

  @Override
  public final ElementRegistry getRegistry() {
    return registry;
  }

  @Override
  public final String getKey() {
    return key;
  }

  @Override
  public final u getSource() {
    return source;
  }
}
