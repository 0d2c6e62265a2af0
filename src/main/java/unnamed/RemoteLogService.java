/*
 * Declares a binder interface type that adds no methods beyond those inherited from IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteLogService extends IInterface {
}
