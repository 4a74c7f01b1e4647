/*
 * Receives a profiling result code and wraps it in a ProfilingRecord inside a ProfilingPayload. It
 * encodes the payload and writes it to the "profiling-manager-info" file of the session captured
 * at construction. An IOException is logged as a warning and swallowed.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoConsumer implements Consumer {
    public final ProfilingOwner owner;
    public final String sessionId;

    public ProfilingInfoConsumer(ProfilingOwner owner, String sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object result) {
        String sessionId = this.sessionId;
        // The input must be an Integer: anything else throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int resultCode = (Integer) result;
        ProfilingManager manager = (ProfilingManager) this.owner.manager;
        ProfilingPayload payload = new ProfilingPayload(new ProfilingRecord(resultCode));

        try {
            String encoded = ProfilingInfoEncoder.INSTANCE.encode(payload);
            ProfilingManager.writeFile(manager.fileStore.getSessionFile(sessionId, "profiling-manager-info"), encoded);
        } catch (IOException e) {
            String message = "Could not persist Profiling Manager info " + sessionId;
            Log.w("FirebaseCrashlytics", message, e);
        }

    }
}
