// Stand-in for a Play Services base type used by QueryService; declarations only.
package unnamed;
public class OptionalValue {
    public static OptionalValue of(Object value) { return null; }
}
