/*
 * Immutable value holding session details, an optional background time and an optional
 * process-data map, shaped for a generated serializer. The mask constructor is the deserialization
 * path. Bit 1 marks sessionDetails and is required, while bits 2 and 4 mark the other two fields,
 * which become null when their bit is absent. copy uses the same bit layout, but there a set bit
 * means keep the existing value.
 */
package unnamed;

import java.util.Map;

public final class SessionData {

    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    /**
     * Only the third field has a child serializer, wrapped so it accepts null, while the first two
     * slots stay null.
     */
    public static final FieldSerializer[] childSerializers = {null, null, Serializers.nullable(new ProcessDataMapSerializer())};

    public final ChainLink sessionDetails;
    public final BackgroundTime backgroundTime;
    public final Map processDataMap;

    public SessionData(ChainLink sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        // Calling getClass on sessionDetails throws NullPointerException when it is null, which
        // makes it the one required field.
        sessionDetails.getClass();
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }

    public SessionData(int i, ChainLink chainLink, BackgroundTime backgroundTime, Map map) {
        // Mask 5 (bits 1 and 4) keeps sessionDetails and the map and leaves backgroundTime null.
        // Mask 6 lacks bit 1, so it goes to reportMissingFields and then throws.
        if (1 != (i & 1)) {
            SerializationUtils.reportMissingFields(i, 1, SessionDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionDetails = chainLink;
        if ((i & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }
        if ((i & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = map;
        }
    }

    public static SessionData copy(SessionData sessionData, ChainLink chainLink, BackgroundTime backgroundTime, Map map, int i) {
        // For example, i = 6 replaces only sessionDetails with the given chainLink and keeps the
        // other two fields.
        if ((i & 1) != 0) {
            chainLink = sessionData.sessionDetails;
        }
        if ((i & 2) != 0) {
            backgroundTime = sessionData.backgroundTime;
        }
        if ((i & 4) != 0) {
            map = sessionData.processDataMap;
        }
        sessionData.getClass();
        chainLink.getClass();
        return new SessionData(chainLink, backgroundTime, map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) obj;
        return Objects2.areEqual(this.sessionDetails, sessionData.sessionDetails) && Objects2.areEqual(this.backgroundTime, sessionData.backgroundTime) && Objects2.areEqual(this.processDataMap, sessionData.processDataMap);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. The background time contributes only its time
        // value, with null counting as 0.
        int hash = this.sessionDetails.hashCode() * 31;
        BackgroundTime backgroundTime = this.backgroundTime;
        int hash2 = (hash + (backgroundTime == null ? 0 : Long.hashCode(backgroundTime.time))) * 31;
        Map map = this.processDataMap;
        return hash2 + (map != null ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ')';
    }
}
