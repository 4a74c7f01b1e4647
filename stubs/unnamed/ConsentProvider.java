// Stand-in for the consent SDK's provider interface (Play services consent; not served here).
package unnamed;

public interface ConsentProvider {
    Object get();

    Object getConsentManager();
}
