// Stand-in for a Kotlin coroutines type used by KotlinCoroutine; declarations only.
package unnamed;
public class jk1 {
    public static jk1 a;
}
