// Stand-in for a Play Services Ads type used by FactoryProvider; declarations only.
package unnamed;
public class ResponseParser {}
