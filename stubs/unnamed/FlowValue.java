// Stand-in for a kotlinx.coroutines Flow type used by AtomicRefCollector; declarations only.
package unnamed;
public class FlowValue {}
