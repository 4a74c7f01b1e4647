/*
 * Value object describing one session: its id, the first session's id, an index, an event
 * timestamp, the data-collection status, and installation and authentication strings. equals,
 * hashCode and toString each cover all seven fields, in declaration order.
 */
package unnamed;

/**
 * Неизменяемое описание сессии.
 */
public final class SessionInfo {

    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // getClass on a null reference throws NullPointerException, so a null session id, first
        // session id or authentication token fails here, before any field is set.
        sessionId.getClass();
        firstSessionId.getClass();
        firebaseAuthenticationToken.getClass();
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a SessionInfo
        // whose seven fields all match; status and installation id are compared with equals on
        // this object's values.
        if (this != other) {
            boolean isEquals;
            if (other instanceof SessionInfo) {
                SessionInfo that = (SessionInfo) other;
                if (Objects2.areEqual(this.sessionId, that.sessionId)
                        && Objects2.areEqual(this.firstSessionId, that.firstSessionId)
                        && this.sessionIndex == that.sessionIndex
                        && this.eventTimestampUs == that.eventTimestampUs
                        && this.dataCollectionStatus.equals(that.dataCollectionStatus)
                        && this.firebaseInstallationId.equals(that.firebaseInstallationId)
                        && Objects2.areEqual(this.firebaseAuthenticationToken, that.firebaseAuthenticationToken)) {
                    isEquals = true;
                } else {
                    isEquals = false;
                }
            } else {
                isEquals = false;
            }

            if (!isEquals) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes with the usual multiplier 31, as in ((a*31+b)*31+c)...; int
        // overflow simply wraps.
        return ((((
                (this.sessionId.hashCode() * 31 + this.firstSessionId.hashCode()) * 31 + Integer.hashCode(this.sessionIndex)) * 31 + Long.hashCode(this.eventTimestampUs)) * 31 + this.dataCollectionStatus.hashCode()) * 31 + this.firebaseInstallationId.hashCode()) * 31 + this.firebaseAuthenticationToken.hashCode();
    }

    @Override
    public String toString() {
        return "SessionInfo(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", eventTimestampUs=" + this.eventTimestampUs + ", dataCollectionStatus=" + this.dataCollectionStatus + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ')';
    }
}
