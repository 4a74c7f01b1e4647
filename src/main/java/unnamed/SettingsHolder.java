/*
 * Mutable holder for one SettingsConfig reference, null until assigned.
 */
package unnamed;

public final class SettingsHolder {

    public SettingsConfig config;
}
