// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
public class ByteResult {
    public static ByteResult of(byte[] data, boolean exact) { return null; }
}
