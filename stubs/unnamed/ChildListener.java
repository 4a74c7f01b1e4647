// Stand-in for an ExoPlayer type used by ComponentContainer; declarations only.
package unnamed;
public class ChildListener {
    public ChildListener(ComponentContainer container, Integer id) {}
}
