/*
 * Starts a service for each enqueued Intent and keeps the device awake around it with two wake
 * locks. The launch lock is held for up to 60 seconds between a successful startService and
 * startWork; the run lock is held for up to 10 minutes while work runs. hasPendingStart and
 * running, guarded by this object, decide which lock is held, and markServiceStarted clears the
 * pending flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class WakeLockEnqueuer extends JobEnqueuer
{
  public final Context appContext;
  public final PowerManager.WakeLock launchWakeLock;
  public final PowerManager.WakeLock runWakeLock;
  public boolean hasPendingStart;
  public boolean running;

  public WakeLockEnqueuer(Context paramContext, ComponentName paramComponentName)
  {
    super(paramComponentName);

    this.appContext = paramContext.getApplicationContext();

    PowerManager powerManager = (PowerManager)paramContext.getSystemService("power");

    // Flag 1 is PowerManager.PARTIAL_WAKE_LOCK. Without reference counting, one release drops the
    // lock however many acquires came before.
    this.launchWakeLock = powerManager.newWakeLock(1, paramComponentName
      .getClassName() + ":" + "launch");
    this.launchWakeLock.setReferenceCounted(false);
    this.runWakeLock = powerManager.newWakeLock(1, paramComponentName
      .getClassName() + ":" + "run");
    this.runWakeLock.setReferenceCounted(false);
  }

  @Override
  public final void enqueueWork(Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);

    localIntent.setComponent(this.componentName);

    // startService returns null when no matching service is found; in that case no lock is taken.
    if (this.appContext.startService(localIntent) != null)
      synchronized (this) {
        if (!this.hasPendingStart) {
          this.hasPendingStart = true;

          if (!this.running)

            this.launchWakeLock.acquire(60000L);
        }
      }
  }

  @Override
  public final void finishWork()
  {
    synchronized (this) {
      if (this.running) {
        // If another start is still pending when work ends, the launch lock is taken again to
        // cover it before the run lock is released.
        if (this.hasPendingStart)

          this.launchWakeLock.acquire(60000L);

        this.running = false;

        this.runWakeLock.release();
      }
    }
  }

  @Override
  public final void startWork()
  {
    synchronized (this) {
      if (!this.running) {
        this.running = true;

        this.runWakeLock.acquire(600000L);

        this.launchWakeLock.release();
      }
    }
  }

  @Override
  public final void markServiceStarted()
  {
    synchronized (this) {
      this.hasPendingStart = false;
    }
  }
}
