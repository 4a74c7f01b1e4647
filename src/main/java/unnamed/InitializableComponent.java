/*
 * A component that is initialized only once: constructing it increments the context's initCount,
 * and initialize counts it in initializedCount and marks it done only when onInitialize returns
 * false.
 */
package unnamed;

public abstract class InitializableComponent extends BaseComponent2 {
    public boolean initialized;

    public InitializableComponent(AppContext ctx) {
        super(ctx);
        ((AppContext) this.ctx).initCount++;
    }

    public final void checkInitialized() {
        if (!initialized)
            Preconditions2.fail("Not initialized");
    }

    /**
     * Returning true leaves initialized false, so initialize may be called again.
     */
    public abstract boolean onInitialize();

    public final void initialize() {
        if (initialized)
            Preconditions2.fail("Can't initialize twice");
        else if (!onInitialize()) {
            ((AppContext) ctx).initializedCount.incrementAndGet();
            initialized = true;
        }
    }
}
