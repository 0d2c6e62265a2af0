package unnamed;

public final class CornerRadii {
    public static final AbsoluteCornerSize ZERO_RADIUS = new AbsoluteCornerSize(0.0f);
    public final CornerSize topLeft;
    public final CornerSize topRight;
    public final CornerSize bottomRight;
    public final CornerSize bottomLeft;

    /**
     * The parameter order is topLeft, bottomLeft, topRight, bottomRight, unlike the field order;
     * check argument order at call sites.
     */
    public CornerRadii(CornerSize topLeft, CornerSize bottomLeft, CornerSize topRight, CornerSize bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
