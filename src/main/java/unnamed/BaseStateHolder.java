/*
 * Abstract CertificateApi base that passes null to BinderBase and defines the idle state 0.
 */
package unnamed;

public abstract class BaseStateHolder extends BinderBase implements CertificateApi {
    public static final int STATE_IDLE = 0;

    protected BaseStateHolder() {
        super(null);
    }
}
