/*
 * A mutable holder for one rule's data. It has a title and subtitle, both starting as empty
 * strings, and six untyped lists that callers fill directly.
 */
package unnamed;

import java.util.ArrayList;

public final class RuleDataHolder
{
	public String title = "";
	public final ArrayList names = new ArrayList<>();
	public String subtitle = "";
	public final ArrayList values = new ArrayList<>();
	public final ArrayList types = new ArrayList<>();
	public final ArrayList ids = new ArrayList<>();
	public final ArrayList labels = new ArrayList<>();
	public final ArrayList extras = new ArrayList<>();
}
