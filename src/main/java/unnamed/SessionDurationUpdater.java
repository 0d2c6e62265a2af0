/*
 * A queued job that pushes one duration to the host's service: mode 0 sets the session timeout,
 * and any other mode sets the minimum session duration.
 */
package unnamed;

public final class SessionDurationUpdater extends BaseJob
{
    public final int mode;
    public final JobHost owner;
    public final long duration;
    
    public SessionDurationUpdater(final JobHost host, final long duration, final int mode) {
        super(host, true);
        this.mode = mode;
        this.owner = host;
        // The duration is passed to the service unchanged.
        this.duration = duration;
    }
    
    @Override
    public final void apply() {
        switch (this.mode) {
            default: {
                this.owner.service.setMinimumSessionDuration(this.duration);
                return;
            }
            case 0: {
                this.owner.service.setSessionTimeoutDuration(this.duration);
            }
        }
    }
}
