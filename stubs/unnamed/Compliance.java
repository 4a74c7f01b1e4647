// Stand-in for a datatransport type used by ContentEncoder; declarations only.
package unnamed;
public class Compliance {}
