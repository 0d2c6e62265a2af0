package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** What a parsed manifest declares: uses-permissions, features, permissions and meta-data. */
public final class NodeRegistry {
    public final ArrayList usesPermissions = new ArrayList();
    public final ArrayList features = new ArrayList();
    public final ArrayList permissions = new ArrayList();
    public final HashMap metaData = new HashMap();
}
