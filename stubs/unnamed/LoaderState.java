// Stand-in for a Guava futures type used by ChainedFunction; declarations only.
package unnamed;
public class LoaderState {
    public Object executor;
    public Object lock;
}
