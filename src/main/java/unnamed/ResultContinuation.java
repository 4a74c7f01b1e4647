package unnamed;

public final class ResultContinuation extends BaseContinuation {

    public final CoroutineRunner owner;

    /**
     * Holds the state of a suspended call in the owner. Resuming stores the value and re-enters
     * runSuspend with this object.
     */
    public ResultContinuation(CoroutineRunner caller, BaseContinuation completion) {
        super(completion);
        this.owner = caller;
    }

    public Object result;
    public int label;
    public long timeMillis;
    public CoroutineContextHolder context;

    @Override
    public Object resume(Object value) {
        this.result = value;
        this.label |= 0x80000000; // Sets the high bit of the label before handing control back to the owner.
        return CoroutineRunner.runSuspend(this.owner, this);
    }
}
