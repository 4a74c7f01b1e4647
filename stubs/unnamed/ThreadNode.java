// Stand-in for a Guava futures type used by FieldUpdaters; declarations only.
package unnamed;
public class ThreadNode {
    public ThreadNode next;
    public Thread thread;
}
