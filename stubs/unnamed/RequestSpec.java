// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
public class RequestSpec {
    public Object holder;
    public Object extras;
    public Object context;
    public Object uri;
}
