// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class DataRepository {
    public DataRepository(DataSource source, DataMapper mapper) {}
}
