/*
 * Holds two mutable static int layout resource IDs, fragment_cleaner and toast_view.
 */
package unnamed;

public abstract class LayoutIds7
{
    public static int fragment_cleaner = 0x7f0c00b0;
    public static int toast_view = 0x7f0c01aa;
}
