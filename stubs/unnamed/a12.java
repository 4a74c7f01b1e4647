// Stand-in for a Play Services Measurement type used by ScriptValue; declarations only.
package unnamed;
public class a12 {
    public a12(Boolean value) {}
}
