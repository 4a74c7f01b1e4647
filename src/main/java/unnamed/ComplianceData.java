/*
 * Value object wrapping a PrivacyContext, with equality, hashing and text output built from that
 * context plus the shared EventOverride.EVENT_OVERRIDE constant, so instances compare by their
 * contexts.
 */
package unnamed;

public final class ComplianceData extends ComplianceBase {
    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ComplianceBase)) {
            return false;
        }
        // Assumes any ComplianceBase passed in is a ComplianceData; the cast throws
        // ClassCastException otherwise.
        ComplianceData other = (ComplianceData) (ComplianceBase) obj;
        if (this.privacyContext.equals(other.privacyContext) && EventOverride.EVENT_OVERRIDE.equals(EventOverride.EVENT_OVERRIDE)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Xors the context hash with 1000003, multiplies by 1000003, then xors in the constant's
        // hash, which is the same for every instance.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ EventOverride.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + EventOverride.EVENT_OVERRIDE + "}";
    }
}
