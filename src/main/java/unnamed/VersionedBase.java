/*
 * Abstract schema-holder base implementing Versioned, with DEFAULT_VERSION fixed at 0.
 */
package unnamed;

public abstract class VersionedBase extends BaseSchemaHolder implements Versioned {
    public static final int DEFAULT_VERSION = 0;
}
