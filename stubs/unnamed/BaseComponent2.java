// Stand-in for a Play Services Measurement type used by InitializableComponent; declarations only.
package unnamed;
public class BaseComponent2 {
    public Object ctx;
    public BaseComponent2(AppContext ctx) { this.ctx = ctx; }
}
