// Stand-in for a Kotlin coroutines type used by KotlinCoroutine; declarations only.
package unnamed;
public abstract class af1 implements xq {
    public af1(int arity, xq completion) {}
    public abstract xq j(xq completion, Object value);
    public abstract Object l(Object result);
}
