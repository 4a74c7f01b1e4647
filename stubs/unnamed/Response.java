// Stand-in for a Kotlin coroutines type used by KotlinCoroutine; declarations only.
package unnamed;
public class Response {
    public static Response getInstance() { return null; }
}
