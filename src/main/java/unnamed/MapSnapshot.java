/*
 * Takes a snapshot of a map whose values are providers. get asks each stored Provider4 for its
 * current value and returns the results in a new unmodifiable map. The result is built fresh on
 * every call, so each call re-reads every provider.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapSnapshot extends ImmutableMapHolder
{
    public static final int FORMAT_VERSION;
    
    public static MapSnapshotBuilder createBuilder(final int capacity) {
        return new MapSnapshotBuilder(capacity);
    }
    
    @Override
    public final Map get() {
        final Map map = this.map;
        final Map result = BitUtil.newLinkedHashMapWithExpectedSize(map.size());
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A stored value that is not a Provider4 throws ClassCastException here. Keys keep the
            // source map's iteration order.
            result.put(entry.getKey(), ((Provider4) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(result);
    }
    
    static {
        FORMAT_VERSION = 0;
        Provider3.create(Collections.EMPTY_MAP);
    }
    
    public MapSnapshot(final LinkedHashMap map) {
        super(map);
    }
}
