// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
public class BitReader {
    public BitReader(int size, byte[] data) {}
    public boolean readBit() { return false; }
    public int readBits(int n) { return 0; }
    public void skipBit() {}
    public void skipBits(int n) {}
    public int bitsLeft() { return 0; }
    public void byteAlign() {}
}
