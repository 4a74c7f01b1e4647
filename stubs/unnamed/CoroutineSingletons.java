// Stand-in for a Kotlin coroutines type used by ProviderSuspendLambda; declarations only.
package unnamed;
/**
 * Only COROUTINE_SUSPENDED exists in this stub, unlike Kotlin's enum, which also has UNDECIDED and
 * RESUMED.
 */
public enum CoroutineSingletons { COROUTINE_SUSPENDED }
