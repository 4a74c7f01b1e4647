// Stand-in for a Play Services Measurement type used by ScriptValue; declarations only.
package unnamed;
public class yd2 {
    public yd2(String value) {}
}
