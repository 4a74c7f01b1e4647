// Stand-in for a Guava type used by SplitState; declarations only.
package unnamed;
public class TextSplitter {
    public static TextSplitter on(CharPredicate predicate) { return null; }
}
