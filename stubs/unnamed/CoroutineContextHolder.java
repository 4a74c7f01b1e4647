// Stand-in for a Kotlin coroutines type used by EmitContinuation; declarations only.
package unnamed;
public class CoroutineContextHolder {}
