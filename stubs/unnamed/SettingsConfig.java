// Stand-in for an unidentified library type used by SettingsHolder; declarations only.
package unnamed;
public class SettingsConfig {}
