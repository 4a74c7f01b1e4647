// Stand-in for a Guava futures type used by FieldUpdaters; declarations only.
package unnamed;
public class FutureState {
    public LinkedEntry head;
    public Object result;
    public ThreadNode tail;
}
