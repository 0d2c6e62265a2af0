/*
 * Abstract base for Map.Entry implementations; it declares no members of its own.
 */
package unnamed;

import java.util.Map;

public abstract class MapEntryBase implements Map.Entry
{
}
