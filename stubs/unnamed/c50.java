// Stand-in for a datatransport type used by PrequestEncoder; declarations only.
package unnamed;
public class c50 {}
