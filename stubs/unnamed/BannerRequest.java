// Stand-in for the Google Mobile Ads request (AdRequest): holds nothing.
package unnamed;

public final class BannerRequest {
    public BannerRequest(RequestBuilder builder) {
    }
}
