/*
 * Message type with no fields whose dynamicMethod answers requests by number: initialization
 * state, schema info, a new instance, a builder wrapper, or the shared default registered when the
 * class loads.
 */
package unnamed;

public final class LiteDefaultHolder extends GeneratedBase {
    private static final LiteDefaultHolder DEFAULT_INSTANCE;

    static {
        // Registered once in the static initializer so lookups by class find this shared default.
        LiteDefaultHolder defaultInstance = new LiteDefaultHolder();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefault(LiteDefaultHolder.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Subtracting 1 maps requests onto cases, so request 1 returns byte 1 for initialized and
        // request 6 returns the shared default.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new zn5(DEFAULT_INSTANCE, "", null);
            }
            case 3: {
                return new LiteDefaultHolder();
            }
            case 4: {
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            case 5:
                return DEFAULT_INSTANCE;
            default: {
                throw null;
            }
        }
    }
}
