/*
 * Keeps PageRecord entries keyed by integer id in pages. A record is created with the table's
 * cacheKey the first time an id is requested, and hasPageEntry reports whether a record's flags
 * bit is set, with a missing record counting as false. pages must be assigned before either lookup
 * runs.
 */
package unnamed;

import java.util.HashSet;

public final class PageTable  extends RunnerComponent {

	public String cacheKey;
	public HashSet<Integer> pageFlags;
	public Long startTime;
	public Long endTime;

	public ArrayMap2 pages;
	
	@Override
	public final boolean isCacheable() {
		return false;
	}
	
	public PageTable(MeasurementRunner r) {
		super(r);
	}
	
	public final PageRecord getOrCreatePage(int oid) {
		if (pages.containsKey(oid))
			return (PageRecord) pages.getOrDefault(oid, null);
		else
		{
			PageRecord objectc = new PageRecord(this, this.cacheKey);
			pages.put(oid, objectc);
			return objectc;
		}
	}
	
	public final boolean hasPageEntry(int oid, int siid) {
		if (pages.getOrDefault(oid, null) == null)
			return false;
		else if (((PageRecord) pages.getOrDefault(oid, null)).flags.get(siid))
			return true;
		else
			return false;
	}
	
}
