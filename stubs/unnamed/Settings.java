// Stand-in for a UMP consent SDK type used by AppContextHolder; declarations only.
package unnamed;
public class Settings {
    public boolean isRestricted() { return false; }
}
