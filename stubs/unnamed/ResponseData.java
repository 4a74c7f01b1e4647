// Stand-in for a Play Services Ads type used by ResponseFactory; declarations only.
package unnamed;
public class ResponseData {
    public String json;
}
