// Stand-in for a Play Services base type used by RemoteProxy; declarations only.
package unnamed;
public interface RemoteInterface {}
