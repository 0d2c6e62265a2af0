/*
 * Capability check whose defaults say no: both methods return false unless overridden.
 */
package unnamed;

public abstract class CapabilityCheck {
    public boolean isEnabled() {
        return false;
    }

    public boolean supportsSizes(int[] iArr) {
        return false;
    }
}
