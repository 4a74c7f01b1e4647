// Stand-in for an ExoPlayer type used by ComponentContainer; declarations only.
package unnamed;
import java.util.Collection;
public abstract class Component {
    public ObserverList eventDispatcher;
    public ObserverList secondaryDispatcher;
    public Object parentContext;
    public Object parentState;
    public Collection activeHandles;
    public void startAll() {}
    public void stopAll() {}
    public void removeAll() {}
    public void releaseAll() {}
    public void start(ChildHandle handle) {}
    public void stop(ChildHandle handle) {}
    public void detach(ChildHandle handle) {}
    public void removeEventListener(ChildListener listener) {}
    public void removeSecondaryListener(ChildListener listener) {}
    public void attach(ChildHandle handle, Object parentContext, Object parentState) {}
}
