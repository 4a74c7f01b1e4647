/*
 * Builds the next ChainLink, using a fresh random UUID with its dashes removed and lowercased as
 * the hash, the current time in milliseconds, and an index one past the previous link's.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class LinkFactory {
    public final TimeSource timeSource;
    public final IdSource idSource;

    public LinkFactory(TimeSource timeSource, IdSource idSource) {
        this.timeSource = timeSource;
        this.idSource = idSource;
    }

    public final ChainLink createNext(ChainLink previousLink) {
        String hash = StringHelper.replace(UUID.randomUUID().toString(), "-", "").toLowerCase(Locale.ROOT);
        // This carries forward the previous link's previousHash, not its hash. A first link, or
        // one whose predecessor has no previousHash, uses its own new hash, and a first link has
        // index 0.
        String previousHash = previousLink == null ||
                previousLink.previousHash == null ?
                hash : previousLink.previousHash;
        int index = previousLink == null ? 0 : previousLink.index + 1;
        return new ChainLink(index, TimeSource.now().millis, hash, previousHash);
    }
}
