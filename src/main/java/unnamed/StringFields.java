/*
 * Six mutable string fields; the copy constructor takes each one from another instance, while the
 * other two constructors leave all six null.
 */
package unnamed;

public final class StringFields {
    public String name;
    public String title;
    public String url;
    public String path;
    public String type;
    public String label;

    public StringFields() {
    }

    public StringFields(Object o) {
    }

    public StringFields(StringFields other) {
        this.name = other.name;
        this.title = other.title;
        this.url = other.url;
        this.path = other.path;
        this.type = other.type;
        this.label = other.label;
    }
}
