// Stand-in for a Dagger type used by MapSnapshot; declarations only.
package unnamed;
public interface Provider4 {
    Object get();
}
