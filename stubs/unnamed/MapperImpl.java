// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class MapperImpl {
    public MapperImpl(String name, Mapper mapper) {}
}
