/*
 * Wraps a session id as a value that compares, hashes and prints by that id alone; the constructor
 * throws a NullPointerException for a null id.
 */
package unnamed;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String str) {
        if (str != null) {
            this.sessionId = str;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        return Objects2.equal(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    @Override
    public final int hashCode() {
        // Cannot meet a null id, since the constructor refuses one and the field is final.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
