/*
 * Captures three objects and, when applied, returns a future whose source depends on kind. Kind 0
 * either passes its input through unchanged or chains work onto a fallback pending result, and
 * every other kind forwards to a FutureChain's source transform.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ChainedFunction implements FutureFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChainedFunction(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // kind selects which of the captured operations this function performs.
    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 0: {
                LoaderState self = (LoaderState) first;
                PendingResult targetEntry = (PendingResult) second;
                PendingResult fallbackEntry = (PendingResult) third;
                // When both entries share a key, the fallback is redundant, so the input comes
                // back as an already-completed future.
                if (FutureUtil.keyOf(targetEntry).equals(FutureUtil.keyOf(fallbackEntry))) {
                    return FutureUtil.immediate(input);
                }
                // Index 2 selects the terminal step applied to the fallback entry's result.
                IndexedFunction terminalFunction = new IndexedFunction(self, 2, fallbackEntry);
                int flags = RuntimeFlags.value;
                ContextSnapshot snapshot = ContextSnapshots.capture();
                // The terminal function is wrapped with a snapshot of the current context and runs
                // on the loader's executor once fallbackEntry completes.
                ListenableFuture hit = FutureUtil.transform(fallbackEntry,
                        new IndexedFunction(snapshot, 4, terminalFunction), (TaskExecutor) self.executor);
                synchronized (self.lock) {
                }
                return hit;
            }
            // Any kind other than 0 lands here, including negative values.
            default: {
                FutureChain self = (FutureChain) first;
                IndexedFunction function = (IndexedFunction) second;
                Executor executor = (Executor) third;
                return self.source.transform(function, executor);
            }
        }
    }
}
