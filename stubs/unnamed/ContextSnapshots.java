// Stand-in for a Guava futures type used by ChainedFunction; declarations only.
package unnamed;
public class ContextSnapshots {
    public static ContextSnapshot capture() { return null; }
}
