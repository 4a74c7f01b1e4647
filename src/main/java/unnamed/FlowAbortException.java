/*
 * A CancellationException thrown when a flow is aborted, carrying the value given at construction.
 * Its fillInStackTrace sets an empty trace instead of capturing one, so creating and throwing it
 * skips the stack walk.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    /**
     * Marked transient, so this field is left out when the exception is serialized.
     */
    public final transient Object value;

    public FlowAbortException(Request2 value) {
        super("Flow was aborted, no more elements needed");
        this.value = value;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
