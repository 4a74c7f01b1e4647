// Stand-in for a Firebase Sessions type used by LifecycleForwarder; declarations only.
package unnamed;
public class SessionTracker {
    public void resume() {}
    public void pause() {}
}
