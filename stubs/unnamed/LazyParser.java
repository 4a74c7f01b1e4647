// Stand-in for a protobuf-lite type used by ConfigMessage2; declarations only.
package unnamed;
public class LazyParser implements Parser, s45 {
    public LazyParser(Object defaultInstance) {}
}
