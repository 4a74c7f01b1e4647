/*
 * A Callable that returns a value from one of three suppliers held by a ResultSources, chosen by
 * stage. Stage 2 gives first, 3 gives second and 4 gives third. Any other stage calls
 * Errors.unreachable and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final ResultSources source;
    public final int stage;

    public ResultCallable(ResultSources source, int stage) {
        this.source = source;
        this.stage = stage;
    }

    public final Object call() {
        int i = this.stage - 1;
        ResultSources source = this.source;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    return source.third.get();
                }
                Errors.unreachable();
                return null;
            }
            return source.second.get();
        }
        return source.first.get();
    }
}
