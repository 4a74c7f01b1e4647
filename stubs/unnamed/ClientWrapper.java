// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class ClientWrapper {
    public ClientWrapper(ClientSource source) {}
}
