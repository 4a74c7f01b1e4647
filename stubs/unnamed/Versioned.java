// Stand-in for an unidentified library type used by VersionedBase; declarations only.
package unnamed;
public interface Versioned {}
