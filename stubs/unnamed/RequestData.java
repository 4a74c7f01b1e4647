// Stand-in for a Play Services base type used by RequestProxy; declarations only.
package unnamed;
public class RequestData {}
