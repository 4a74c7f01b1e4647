// Stand-in for an AndroidX Fragment type used by ProviderFactory; declarations only.
package unnamed;
public interface ViewModelFactory {
    nn1 b(Class modelClass);
}
