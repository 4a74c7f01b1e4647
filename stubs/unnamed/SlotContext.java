// Stand-in for a Kotlin coroutines type used by ProviderSuspendLambda; declarations only.
package unnamed;
public class SlotContext {
    public SlotSource source;
}
