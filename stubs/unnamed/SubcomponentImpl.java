// Stand-in for a Dagger type used by ComponentBuilder; declarations only.
package unnamed;
public class SubcomponentImpl {
    public SubcomponentImpl(ComponentModule module, MapFactory map, ParentComponent parent, DependencyComponent dependency, SetFactory set, AppModule appModule, ClientModule clientModule) {}
}
