// Stand-in for a Kotlin coroutines type used by EmitContinuation; declarations only.
package unnamed;
public class CoroutineRunner {
    public CoroutineRunner(CoroutineConfig config, ExecutorWrapper executor, EventSource events, KindFactory factory) {}
    public Object c(BaseContinuation continuation) { return null; }
    public Object k(Object value, BaseContinuation continuation) { return null; }
    public static Object runSuspend(CoroutineRunner runner, BaseContinuation continuation) { return null; }
    public static Object runFirst(CoroutineRunner runner, Continuation continuation) { return null; }
    public static Object runSecond(CoroutineRunner runner, Continuation continuation) { return null; }
    public static Object runThird(CoroutineRunner runner, Continuation continuation) { return null; }
    public static Object runFourth(CoroutineRunner runner, Continuation continuation) { return null; }
    public static Object runFifth(CoroutineRunner runner, Continuation continuation) { return null; }
    public static Object runSixth(CoroutineRunner runner, Continuation continuation) { return null; }
}
