// Stand-in for a Play Services Measurement type used by ScriptValue; declarations only.
package unnamed;
public class j22 {
    public j22(String name) {}
}
