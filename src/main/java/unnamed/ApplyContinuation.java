/*
 * Continuation for the delegate's b method. invokeSuspend records the resumed value, flags
 * labelState and re-enters b with this same object.
 */
package unnamed;

public final class ApplyContinuation extends BaseContinuation {
    
    public Object value;
    public final SuspendDelegate delegate;
    public int labelState;

    public ApplyContinuation(SuspendDelegate delegate, BaseContinuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets only the top bit and keeps the lower state bits.
        this.labelState |= Integer.MIN_VALUE;
        return this.delegate.b(this);
    }
}
