// Stand-in for a protobuf-lite type used by DispatchMessage; declarations only.
package unnamed;
public class DefaultInstanceWrapper {
    public DefaultInstanceWrapper(Object defaultInstance) {}
}
