// Stand-in for a Firebase Sessions type used by LinkFactory; declarations only.
package unnamed;
public class ChainLink {
    public int index;
    public String previousHash;
    public ChainLink(int index, long timeMillis, String hash, String previousHash) {
        this.index = index;
        this.previousHash = previousHash;
    }
}
