// Stand-in for an unidentified library type used by ConnectionCallback; declarations only.
package unnamed;
public class Payload {
    public byte[] data;
    public int limit;
    public void skipBytes(int n) {}
    public long readUtf8EncodedLong() { return 0; }
    public void setPosition(int position) {}
}
