// Stand-in for a datatransport type used by ContentEncoder; declarations only.
package unnamed;
public class q50 {
    public static q50 a(String name) { return null; }
}
