// Stand-in for a Dagger type used by ForwardingSupplier; declarations only.
package unnamed;
public interface Provider {
    Object get();
}
