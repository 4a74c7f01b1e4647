/*
 * Builds either a ComponentImpl or a SubcomponentImpl from the module and component fields,
 * choosing by the int fixed at construction. Callers set parentComponent, dependencyComponent,
 * appModule and clientModule on the instance before calling build(). Each of the two factory
 * methods then creates its own new MapFactory and SetFactory.
 */
package unnamed;

public final class ComponentBuilder {

    public ParentComponent parentComponent;
    public DependencyComponent dependencyComponent;
    public AppModule appModule;
    public final int some;
    public final ComponentModule some1;
    public ClientModule clientModule;

    public ComponentBuilder(ComponentModule someModule, int some) {
        this.some = some;
        this.some1 = someModule;
    }

    public final Object build() {
        Object outp;
        // Only 0 selects buildComponent; every other value, negatives included, goes to
        // buildSubcomponent.
        switch (this.some) {
            case 0:
                outp = this.buildComponent();
                break;
            default:
                outp = this.buildSubcomponent();
        }

        return outp;
    }

    public ComponentImpl buildComponent() {
        // Only parentComponent and dependencyComponent pass through Checks.E; appModule and
        // clientModule go to the constructor as they are.
        Checks.E(parentComponent, ParentComponent.class);
        Checks.E(dependencyComponent, DependencyComponent.class);
        MapFactory someMap = new MapFactory(28);
        SetFactory someSet = new SetFactory(3);
        return new ComponentImpl(some1, someMap, parentComponent, dependencyComponent, someSet, appModule, clientModule);
    }

    public SubcomponentImpl buildSubcomponent() {
        Checks.E(parentComponent, ParentComponent.class);
        Checks.E(dependencyComponent, DependencyComponent.class);
        MapFactory someMap = new MapFactory(28);
        SetFactory someSet = new SetFactory(3);
        return new SubcomponentImpl(some1, someMap, parentComponent, dependencyComponent, someSet, appModule, clientModule);
    }
}
