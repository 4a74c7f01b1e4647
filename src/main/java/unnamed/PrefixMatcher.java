/*
 * Looks up candidate entries for a byte array by its leading bytes, combining entries stored for
 * every input with those stored under the input's first five bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixMatcher {
    public static final ByteString2 EMPTY = ByteString2.of(new byte[0]);
    public final HashMap prefixMap;

    public PrefixMatcher(HashMap prefixMap) {
        this.prefixMap = prefixMap;
    }

    public final Iterable getMatches(byte[] bytes) {
        HashMap hashMap = this.prefixMap;
        // Entries under the empty key always match; the rest are keyed by the first 5 bytes.
        List anyMatches = (List) hashMap.get(PrefixMatcher.EMPTY);
        List prefixMatches = null;
        if (bytes.length >= 5) {
            // Arrays shorter than 5 bytes skip this lookup; a 12-byte array is keyed by its first
            // 5 bytes.
            prefixMatches = (List) hashMap.get(new ByteString2(bytes.length <= 5 ? bytes.length : 5, bytes));
        }
        if (anyMatches == null && prefixMatches == null) {
            return new ArrayList<Object>();
        }
        // If both lists exist they are joined in a MergedList with prefix matches first; otherwise
        // the single non-null list is returned.
        return anyMatches == null ? prefixMatches : prefixMatches == null ? anyMatches : new MergedList(this, prefixMatches, anyMatches);
    }
}
