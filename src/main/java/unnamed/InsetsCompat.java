/*
 * Immutable holder for four integer inset edges that converts to and from platform Insets. obtain
 * hands back one shared EMPTY instance for all-zero values, while equals and hashCode compare by
 * value. Callers should therefore compare with equals, because two non-zero insets with the same
 * edges are separate objects.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat
{
    public static final InsetsCompat EMPTY;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;
    
    static {
        EMPTY = new InsetsCompat(0, 0, 0, 0);
    }
    
    public InsetsCompat(final int left, final int top, final int right, final int bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public static InsetsCompat obtain(final int left, final int top, final int right, final int bottom) {
        // All-zero input returns the shared EMPTY instance instead of allocating; any non-zero
        // edge gives a new object.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return InsetsCompat.EMPTY;
        }
        return new InsetsCompat(left, top, right, bottom);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check, rather than instanceof, means only InsetsCompat instances compare
        // equal, field by field.
        if (o != null && InsetsCompat.class == o.getClass()) {
            final InsetsCompat insetsCompat = (InsetsCompat)o;
            return this.bottom == insetsCompat.bottom && this.left == insetsCompat.left && this.right == insetsCompat.right && this.top == insetsCompat.top;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // 31-multiplier hash in left, top, right, bottom order; for (1, 2, 3, 4) it gives ((1 * 31
        // + 2) * 31 + 3) * 31 + 4 = 31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }
    
    public static InsetsCompat of(final Insets insets) {
        return obtain(insets.left, insets.top, insets.right, insets.bottom);
    }
    
    public Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append('}');
        return sb.toString();
    }
}
