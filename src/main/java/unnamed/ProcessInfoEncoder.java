/*
 * Writes a process description to an encoder output as four named fields: name, pid, importance
 * and the default-process flag, in that order.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ValueEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey PROCESS_NAME = FieldKey.of("processName");
    public static final FieldKey PID = FieldKey.of("pid");
    public static final FieldKey IMPORTANCE = FieldKey.of("importance");
    public static final FieldKey DEFAULT_PROCESS = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Both arguments are cast without checks, so a ProcessInfo that is not a ProcessInfoImpl,
        // or a target that is not an EncoderOutput, throws ClassCastException.
        ProcessInfo processInfo = (ProcessInfo) value;
        EncoderOutput target = (EncoderOutput) output;
        target.add(PROCESS_NAME, ((ProcessInfoImpl) processInfo).processName);
        ProcessInfoImpl details = (ProcessInfoImpl) processInfo;
        target.addInt(PID, details.pid);
        target.addInt(IMPORTANCE, details.importance);
        target.addBoolean(DEFAULT_PROCESS, details.defaultProcess);
    }
}
