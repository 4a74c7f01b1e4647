/*
 * Base for components that initialize once. The constructor increments the app's U counter, and
 * initialize runs onInitialize and counts each success in W.
 */
package unnamed;

public abstract class LazyInitComponent extends BaseComponent {
    public boolean initialized;

    public abstract boolean onInitialize();

    public LazyInitComponent(AppContext app) {
        super(app);

        ((AppContext) appContext).U++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            Preconditions2.j("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // If onInitialize returns true, initialized stays false and W is unchanged, so
            // initialize can run again.
            if (!onInitialize()) {
                ((AppContext) appContext).W.incrementAndGet();
                this.initialized = true;
                return;
            }
            return;
        }
        Preconditions2.j("Can't initialize twice");
    }
}
