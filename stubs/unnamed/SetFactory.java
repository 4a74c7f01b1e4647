// Stand-in for a Dagger type used by ComponentBuilder; declarations only.
package unnamed;
public class SetFactory {
    public SetFactory(int size) {}
}
