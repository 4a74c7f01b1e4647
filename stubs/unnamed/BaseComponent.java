// Stand-in for a Play Services Measurement type used by LazyInitComponent; declarations only.
package unnamed;
public class BaseComponent {
    public Object appContext;
    public BaseComponent(AppContext appContext) { this.appContext = appContext; }
}
