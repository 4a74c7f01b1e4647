/*
 * Defines a message class whose one shared instance is created and registered with GeneratedBase
 * when the class loads. Its behaviour is reached through dispatchByCode, which returns an
 * initialized flag, schema info, a new instance, a wrapper around the shared default or the
 * default itself, depending on the code.
 */
package unnamed;

public final class DispatchMessage
        extends GeneratedBase {

    private static final DispatchMessage DEFAULT_INSTANCE;

    static {
        DispatchMessage defaultInstance = new DispatchMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedBase.registerDefaultInstance(
                DispatchMessage.class,
                defaultInstance);
    }

    private int bitField;
    private FieldInfoHolder fieldInfo;
    private AuxiliaryMessage auxiliary;

    // Codes: 1 initialized flag, 3 schema info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final Object dispatchByCode(int methodToInvoke) {
        Object messageInfo;

        // The switch is on the code minus one, so case 0 handles code 1 and case 5 handles code 6.
        switch (methodToInvoke - 1) {
            case 0:
                messageInfo = (byte) 1;
                break;
            case 1:
            default:
                throw null;

            case 2:
                messageInfo = new SchemaInfo(
                        DEFAULT_INSTANCE,
                        "", new Object[]{"", "", ""});
                break;

            case 3:
                messageInfo = new DispatchMessage();
                break;

            case 4:
                messageInfo = new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                break;

            case 5:
                messageInfo = DEFAULT_INSTANCE;
        }

        return messageInfo;
    }
}
