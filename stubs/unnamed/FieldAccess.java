// Stand-in for a Guava futures type used by FieldUpdaters; declarations only.
package unnamed;
public abstract class FieldAccess {
    public abstract boolean compareAndSetHead(FutureState future, LinkedEntry expect, LinkedEntry update);
    public abstract boolean compareAndSetResult(FutureState future, Object expect, Object update);
    public abstract boolean compareAndSetTail(FutureState future, ThreadNode expect, ThreadNode update);
    public abstract void setNext(ThreadNode node, ThreadNode next);
    public abstract void setThread(ThreadNode node, Thread thread);
}
