// Stand-in for a Play Services base type used by RequestProxy; declarations only.
package unnamed;
public interface RemoteService {
    void sendRequest(RequestData data);
}
