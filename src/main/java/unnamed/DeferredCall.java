/*
 * Captures a transition's from and to states, time and flag, so that running it later calls
 * owner.handleTransition with them and a null final argument.
 */
package unnamed;

public final class DeferredCall implements Runnable {
  public final TaskHolder owner;
  public final TransitionState from;
  public final TransitionState to;
  public final long time;
  public final boolean flag;

  public DeferredCall(TaskHolder owner, TransitionState from, TransitionState to, long time, boolean flag) {
    this.owner = owner;
    this.from = from;
    this.to = to;
    this.time = time;
    this.flag = flag;
  }

  @Override
  public final void run() {
    this.owner.handleTransition(this.from, this.to, this.time, this.flag, null);
  }
}
