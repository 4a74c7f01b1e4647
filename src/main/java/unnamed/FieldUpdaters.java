/*
 * Implements the compare-and-set and plain-write operations on FutureState and ThreadNode fields.
 * Each compare-and-set checks the current value by reference identity (!=, not equals), and swaps
 * it only on a match, inside one synchronized block on the future. It returns false without
 * writing when the value has changed. setNext and setThread write their fields directly without
 * taking any lock.
 */
package unnamed;

/**
 * Updates the fields of {@link FutureState} and {@link ThreadNode} while holding the future's monitor
 * instead of using atomic operations.
 */
public final class FieldUpdaters extends FieldAccess {
    @Override
    public final boolean compareAndSetHead(FutureState future, LinkedEntry expect, LinkedEntry update) {
        synchronized (future) {
            if (future.head != expect) {
                return false;
            }
            future.head = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetResult(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.result != expect) {
                return false;
            }
            future.result = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetTail(FutureState future, ThreadNode expect, ThreadNode update) {
        synchronized (future) {
            if (future.tail != expect) {
                return false;
            }
            future.tail = update;
            return true;
        }
    }

    @Override
    public final void setNext(ThreadNode node, ThreadNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(ThreadNode node, Thread thread) {
        node.thread = thread;
    }
}
