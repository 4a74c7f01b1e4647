/*
 * Declares a boolean flag for safe browsing debugging, off by default.
 */
package unnamed;

public abstract class SafeBrowsingFlags {
    public static final Flag safeBrowsingDebug = Flag.ofBoolean("gads:safe_browsing:debug", false);
}
