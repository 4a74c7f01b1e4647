/*
 * A generated-style message with two optional fields, flagEnabled and flagCount, whose presence is
 * tracked in bitField0_. dynamicMethod answers the message runtime's requests by ordinal: new
 * instances, builders, the default instance and a parser. The static block creates and registers
 * DEFAULT_INSTANCE, which newBuilder and dynamicMethod depend on.
 */
package unnamed;

public final class ConfigMessage2 extends
        GeneratedMessage {
    private int bitField0_;
    public static final int FLAG_ENABLED = 1;
    private boolean flagEnabled_;
    public static final int FLAG_COUNT = 2;
    private int flagCount_;

    public static ConfigMessage2Builder newBuilder() {
        return
        (ConfigMessage2Builder) ((GeneratedMessage) DEFAULT_INSTANCE).createBuilder();
    }

    public final void setFlagEnabled(boolean value) {
        // Bit 0x1 marks flagEnabled as explicitly set, even when the value is false.
        bitField0_ |= 0x00000001;
        flagEnabled_ = value;
    }

    public final void setFlagCount(int value) {
        // Bit 0x2 marks flagCount as set, so zero can be told apart from unset.
        bitField0_ |= 0x00000002;
        flagCount_ = value;
    }

    // Dispatches the message runtime's operations by their ordinal.
    @Override
    public final Object dynamicMethod(
            int method,
            GeneratedMessage message) {
        switch (EnumUtil.ordinal(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                };
                String info =
                        "";
                return new RawMessage(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                // Ordinal 3 yields a fresh, empty message.
                return new ConfigMessage2();
            }
            case 4: {
                // Ordinal 4 yields a builder seeded from the default instance.
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile field: the lock is taken only while
                // PARSER is null, and the re-read inside it ensures that racing threads create
                // just one LazyParser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (
                        ConfigMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new
                            LazyParser(
                                DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default: {
                // Ordinal 1 and any unlisted ordinal reach here, and throwing null raises
                // NullPointerException.
                throw null;
            }
        }
    }

    static {
        // Runs at class initialization, so the default instance exists before any builder or
        // parser is requested.
        ConfigMessage2 defaultInstance =
                new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(
                ConfigMessage2.class,
                defaultInstance);
    }

    private static volatile Parser PARSER;

    private static final ConfigMessage2
            DEFAULT_INSTANCE;

    /**
     * Returns false until setFlagEnabled stores true.
     */
    public final boolean isFlagEnabled() {
        return
        flagEnabled_;
    }
}
