// Stand-in for a Guava type used by SplitState; declarations only.
package unnamed;
public class CharPredicate {
    public CharPredicate(char c) {}
}
