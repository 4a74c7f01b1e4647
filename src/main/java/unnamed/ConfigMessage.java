/*
 * Defines a protobuf-lite message with a name string and a repeated values list. Its single
 * default instance is built and registered in the static block, before any dispatch call can run.
 * The dispatch method maps a runtime operation code to the object the runtime asks for. Builders,
 * the default and the parser all reuse that one default instance.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage extends ProtoMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private String name = "";
    /**
     * Starts as the shared empty list, so a freshly created message returns an empty, non-null
     * list from getValuesList.
     */
    private ProtoList values = EmptyProtoList.EMPTY_LIST;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessage.register(ConfigMessage.class, configMessage);
    }

    // Selects by operation code: init flag, schema info, new instance, builder, default instance or parser.
    @Override
    public final Object dispatch(int i) {
        // Codes are one-based. Code 1 returns the byte 1, 3 the schema info, 4 a new instance, 5 a
        // builder, 6 the default and 7 the parser.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ConfigMessage();
            }
            if (i2 == 4) {
                return new ProtoWrapper(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 != 6) {
                // Any other code, 2 included, ends in a NullPointerException from throwing null.
                throw null;
            }
            // The volatile parser is read once without the lock and again inside it, so concurrent
            // first calls create only one parser.
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (ConfigMessage.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new InstanceParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigField.class});
    }

    public final String getName() {
        return this.name;
    }

    public final List getValuesList() {
        return this.values;
    }
}
