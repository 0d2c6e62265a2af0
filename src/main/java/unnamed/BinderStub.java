/*
 * Abstract Binder base for TransactionInterface with transaction id 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements TransactionInterface {
  public static final int TRANSACTION_ID;

  static {
    TRANSACTION_ID = 0;
  }
}
