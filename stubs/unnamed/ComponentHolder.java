// Stand-in for a Dagger type used by ForwardingSupplier; declarations only.
package unnamed;
public class ComponentHolder {
    public ServiceComponent getComponent() { return null; }
}
