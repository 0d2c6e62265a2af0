/*
 * Value object pairing a name with an integer code; two pairs are equal when both the name and the
 * code match.
 */
package unnamed;

public final class NameCodePair {
    public final String name;
    public final int code;

    public NameCodePair(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NameCodePair)) {
            return false;
        }
        NameCodePair that = (NameCodePair)other;
        return this.code != that.code ? false : this.name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        // For name "a" and code 2 the hash is 97*31+2 = 3009; a null name throws here.
        return this.name.hashCode() * 31 + this.code;
    }
}
