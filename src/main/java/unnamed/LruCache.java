/*
 * Access-ordered LinkedHashMap used as an LRU cache: after each insertion, the eldest, least
 * recently accessed entry is dropped whenever size exceeds config.maxSize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap
{
	public final ConfirmCallback config;

	public LruCache(ConfirmCallback ftpConfig, int initialCapacity) {
		super(initialCapacity, 0.75f, true);
		this.config =ftpConfig;
	}

	@Override
	public final boolean removeEldestEntry(Map.Entry eldest) {
		return this.size() > this.config.maxSize;
	}
}
