// Stand-in for a Kotlin coroutines type used by ApplyContinuation; declarations only.
package unnamed;
public interface SuspendDelegate {
    Object b(BaseContinuation continuation);
}
