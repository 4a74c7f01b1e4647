// Stand-in for a Kotlin coroutines type used by ProviderSuspendLambda; declarations only.
package unnamed;
public abstract class CoroutineImpl implements Continuation {
    public CoroutineImpl(int arity, Continuation completion) {}
    public abstract Continuation create(Continuation completion, Object value);
    public abstract Object resumeWith(Object result);
}
