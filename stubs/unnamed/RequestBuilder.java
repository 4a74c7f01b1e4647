// Stand-in for the Google Mobile Ads request builder (AdRequest.Builder): holds nothing.
package unnamed;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
