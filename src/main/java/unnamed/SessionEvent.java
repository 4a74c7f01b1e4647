/*
 * Value object pairing session data with application info. equals compares both fields. hashCode
 * and toString also include the fixed SESSION_START event type, which every instance shares.
 */
package unnamed;

public final class SessionEvent
{
    public final SessionInfo sessionData;
    public final ApplicationInfo applicationInfo;
    
    public SessionEvent(final SessionInfo sessionData, final ApplicationInfo applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SessionEvent) {
            final SessionEvent sessionEvent = (SessionEvent)o;
            // Both fields of this object must be non-null, or a NullPointerException is thrown.
            // Because the class is final, instanceof matches only SessionEvent itself.
            if (this.sessionData.equals(sessionEvent.sessionData) && this.applicationInfo.equals(sessionEvent.applicationInfo)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // 31-based hash of the event type and both fields, so equal objects give equal hashes.
        return (EventType.SESSION_START.hashCode() * 31 + this.sessionData.hashCode()) * 31 + this.applicationInfo.hashCode();
    }
    
    @Override
    public String toString() {
        return "SessionEvent(eventType=" + EventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")";
    }
}
