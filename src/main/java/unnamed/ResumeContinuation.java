/*
 * Stores the value a suspended call resumes with, then passes itself to runner.k, with result,
 * L$0, L$1 and label held on this object.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {

    public final CoroutineRunner runner;
    public Object result;
    public Object L$0;
    public CoroutineContextHolder L$1;
    public int label;

    public ResumeContinuation(CoroutineRunner someCoroutine, BaseContinuation completion) {
        super(completion);
        this.runner = someCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before the call so runner.k can read it from this object.
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.runner.k(null, this);
    }
}
