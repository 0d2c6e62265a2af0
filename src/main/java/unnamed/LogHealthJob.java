/*
 * A BaseJob that, when run, sends its tag and payload to owner.service.logHealthData with the
 * constant 5. The payload is wrapped in a ValueWrapper and passed beside two wrappers that hold
 * null.
 */
package unnamed;

public final class LogHealthJob extends BaseJob {
   
    public final JobHost owner;
    public final String tag;
    public final Object payload;
    
    public LogHealthJob(JobHost owner,
                        String tag,
                        Object payload) {
        super(owner,
                false);
        this.owner = owner;
        this.tag = tag;
        this.payload = payload;
    }

    @Override public final void run() {
        owner.service.logHealthData(5,
                tag,
                new ValueWrapper(payload),
                new ValueWrapper(null),
                new ValueWrapper(null));
    }
}
