// Stand-in for an AndroidX AppCompat type used by ActionViewContainer; declarations only.
package unnamed;
public interface ActionViewHost {}
