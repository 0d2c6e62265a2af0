package unnamed;

/** A clock the scheduler reads its times from. */
public class Scheduler {

    public long getTime() {
        return System.currentTimeMillis();
    }
}
