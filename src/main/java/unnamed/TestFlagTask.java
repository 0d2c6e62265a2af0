package unnamed;

/**
 * Job that asks the host's service for a test flag and hands the result to the callback.
 */
public final class TestFlagTask extends BaseJob {
    public final int flag;

    public final JobHost engine;
    public final FlagResultCallback callback;

    public TestFlagTask(JobHost engine, FlagResultCallback callback, int flag) {
        super(engine, true);
        this.engine = engine;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        engine.service.getTestFlag(callback, flag);
    }

    @Override
    public final void onFailure() {
        callback.onResult(null);
    }
}
