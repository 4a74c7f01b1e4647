/*
 * Supplies a ServiceComponent on each get by casting the delegate's result to ComponentHolder and
 * returning its component.
 */
package unnamed;

public final class ForwardingSupplier implements Provider2 {
	public final Provider delegate;

	public ForwardingSupplier(Provider provider) {
		delegate = provider;
	}

	@Override
	public final ServiceComponent get() {
		ComponentHolder mirror = (ComponentHolder)delegate.get();
		return mirror.getComponent();
	}
}
