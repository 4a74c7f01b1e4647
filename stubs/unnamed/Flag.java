// Stand-in for a Play Services Ads type used by SafeBrowsingFlags; declarations only.
package unnamed;
public class Flag {
    public static Flag ofBoolean(String name, boolean defaultValue) { return null; }
    public Object get(Object context) { return null; }
}
