package unnamed;

import android.content.res.Resources;

/** The key of the color state list cache: the resources and the theme they were inflated with. */
public final class ColorCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColorCacheKey)) {
            return false;
        }
        ColorCacheKey other = (ColorCacheKey) o;
        return resources.equals(other.resources) && (theme == null ? other.theme == null : theme.equals(other.theme));
    }

    @Override
    public int hashCode() {
        return 31 * resources.hashCode() + (theme == null ? 0 : theme.hashCode());
    }
}
