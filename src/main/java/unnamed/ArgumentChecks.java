/*
 * Raises an IllegalArgumentException for callers that reject an argument.
 */
package unnamed;

/** The shared throw of argument checks (FreeMarket.roundTo with a negative scale). */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * Has no return path; it always throws an IllegalArgumentException with no message.
     */
    public static void reject() {
        throw new IllegalArgumentException();
    }
}
