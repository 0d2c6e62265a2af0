package unnamed;

import java.util.ArrayList;

/** Back stack operation that pops to the given back stack entry. */
public final class BackStackPopAction implements BackStackAction {
  public final androidx.fragment.app.d manager;
  public final int backStackId;
  public final int popFlags;

  public BackStackPopAction(androidx.fragment.app.d manager,
      int backStackId) {
    this.manager = manager;
    this.backStackId = backStackId;
    this.popFlags = 1;
  }

  @Override
  public final boolean execute(final ArrayList records,
      final ArrayList isRecordPop) {
    androidx.fragment.app.b primaryNav = manager.s;
    // The primary navigation fragment handles the pop when its child back stack can be popped
    if (primaryNav != null && backStackId < 0
        && primaryNav.getChildFragmentManager().M()) {
      return false;
    }
    return manager.N(records, isRecordPop, backStackId, popFlags);
  }

}
