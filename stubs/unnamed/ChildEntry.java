// Stand-in for an ExoPlayer type used by ComponentContainer; declarations only.
package unnamed;
public class ChildEntry {
    public Component component;
    public ChildHandle handle;
    public ChildListener listener;
    public ChildEntry(Component component, ChildHandle handle, ChildListener listener) {
        this.component = component;
        this.handle = handle;
        this.listener = listener;
    }
}
