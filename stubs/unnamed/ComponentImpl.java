// Stand-in for a Dagger type used by ComponentBuilder; declarations only.
package unnamed;
public class ComponentImpl {
    public ComponentImpl(ComponentModule module, MapFactory map, ParentComponent parent, DependencyComponent dependency, SetFactory set, AppModule appModule, ClientModule clientModule) {}
}
