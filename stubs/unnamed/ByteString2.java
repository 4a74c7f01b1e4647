// Stand-in for a Tink type used by PrefixMatcher; declarations only.
package unnamed;
public class ByteString2 {
    public static ByteString2 of(byte[] bytes) { return null; }
    public ByteString2(int length, byte[] bytes) {}
}
