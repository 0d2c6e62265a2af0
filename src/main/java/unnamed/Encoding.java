/*
 * Value type wrapping an encoding name, with equality, hash code and string form all derived from
 * the name alone.
 */
package unnamed;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof Encoding)) {
      return false;
    } else {
      String other = ((Encoding)object).name;
      // The name must be non-null, since equals is called on this instance's name.
      return this.name.equals(other);
    }
  }

  @Override
  public int hashCode() {
    // Equal names give equal hashes because the name's hash is only XORed with a fixed constant.
    return 1000003 ^ this.name.hashCode();
  }

  @Override
  public String toString() {
    String name = this.name;
    return StringAppender.appendAll(new StringBuilder("Encoding{name=\""), name, "\"}");
  }
}
