// Stand-in for a kotlinx.coroutines Flow type used by AtomicRefCollector; declarations only.
package unnamed;
public interface Request2 {
    Object emit(Object value, Resumable continuation);
}
