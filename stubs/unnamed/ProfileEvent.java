// Stand-in for an unidentified library type used by ForwardingCallback; declarations only.
package unnamed;
public class ProfileEvent {
    public Object getPayload() { return null; }
}
