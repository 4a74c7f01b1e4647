// Stand-in for a Kotlin coroutines type used by ApplyContinuation; declarations only.
package unnamed;
public abstract class BaseContinuation {
    public BaseContinuation(BaseContinuation completion) {}
    public Object invokeSuspend(Object result) { return null; }
    public Object resume(Object value) { return null; }
}
