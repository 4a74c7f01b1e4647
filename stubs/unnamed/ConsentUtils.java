// Stand-in for a Kotlin coroutines type used by KotlinCoroutine; declarations only.
package unnamed;
public class ConsentUtils {
    public static void throwOnFailure(Object result) {}
    public static void checkResult(Object result) {}
}
