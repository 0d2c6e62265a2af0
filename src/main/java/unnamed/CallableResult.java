package unnamed;

import java.util.concurrent.Callable;

public final class CallableResult extends Result {

  public final Callable callable;

  public CallableResult(CallableSource callable) {
    super(false, null, null);
    this.callable = callable;
  }

  @Override
  public final void reset() {
    // Exceptions from call(), including the ClassCastException for a non-String result, are
    // rethrown wrapped in RuntimeException.
    try {
      // The result is only checked to be a String.
      String result = (String) callable.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
