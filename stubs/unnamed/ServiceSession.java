// Stand-in for an AndroidX Browser type used by TabServiceConnection; declarations only.
package unnamed;
public class ServiceSession {
    public Object service;
    public Object createSession(Object callback) { return null; }
}
