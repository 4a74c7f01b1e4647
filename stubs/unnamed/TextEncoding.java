// Stand-in for an unidentified library type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class TextEncoding {
    public static TextEncoding DEFAULT;
    public String encode(int length, byte[] bytes) { return null; }
}
