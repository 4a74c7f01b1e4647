// Stand-in for a Dagger type used by MapSnapshot; declarations only.
package unnamed;
public class MapSnapshotBuilder {
    public MapSnapshotBuilder(int capacity) {}
}
