// Stand-in for a Play Services base type used by QueryService; declarations only.
package unnamed;
public class CallKey {
    public CallKey(int id, byte flag) {}
}
