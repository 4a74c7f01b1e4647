// Stand-in for a Firebase Crashlytics type used by ProcessInfoEncoder; declarations only.
package unnamed;
public class FieldKey {
    public static FieldKey of(String name) { return null; }
}
