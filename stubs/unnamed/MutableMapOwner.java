// Stand-in for a protobuf-lite type used by KeyValueEntry; declarations only.
package unnamed;
public interface MutableMapOwner {
    void checkMutable();
}
