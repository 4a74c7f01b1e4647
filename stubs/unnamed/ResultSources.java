// Stand-in for an unidentified library type used by ResultCallable; declarations only.
package unnamed;
public class ResultSources {
    public Provider first;
    public Provider second;
    public Provider third;
}
