// Stand-in for a Kotlin coroutines type used by KotlinCoroutine; declarations only.
package unnamed;
public interface Invokable {
    Object invoke(Object a, Object b);
}
