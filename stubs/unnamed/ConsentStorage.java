// Stand-in for a UMP consent SDK type used by AppServiceProvider; declarations only.
package unnamed;
public class ConsentStorage {}
