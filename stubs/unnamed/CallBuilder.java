// Stand-in for a Play Services base type used by QueryService; declarations only.
package unnamed;
public class CallBuilder {
    public Object call;
    public static CallBuilder newBuilder() { return null; }
    public Object build() { return null; }
}
