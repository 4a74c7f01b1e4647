// Stand-in for an unidentified library type used by ConnectionCallback; declarations only.
package unnamed;
public class RemoteFailure extends Exception {}
