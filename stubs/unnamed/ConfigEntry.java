// Stand-in for a Play Services Phenotype type used by DeviceConfiguration; declarations only.
package unnamed;
public class ConfigEntry {
    public Object key;
    public ConfigEntry(ConfigService service, Scheduler scheduler) {}
}
