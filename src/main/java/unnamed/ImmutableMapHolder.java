/*
 * Holds a read-only wrapper over the given insertion-ordered map, so changes made to that map
 * still show through.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ImmutableMapHolder implements Provider2 {
    public final Map map;

    public ImmutableMapHolder(LinkedHashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
