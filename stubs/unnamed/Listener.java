// Stand-in for an unidentified library type used by ListenerAdapter; declarations only.
package unnamed;
public class Listener {
    public Object payload;
}
