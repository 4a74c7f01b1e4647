/*
 * Predicate over ApplicationExitInfo records whose test depends on the mode int: mode 0 accepts
 * ANR exits, and any other mode accepts memory-related kills.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.system.OsConstants;

import java.util.function.Predicate;

public final class ExitReasonFilter implements Predicate {

    public final int some;

    public ExitReasonFilter(int some) {
        this.some = some;
    }

    @Override
    public final boolean test(Object o) {
        boolean someReason;
        switch (this.some) {
            default:
                // A non-ApplicationExitInfo argument fails here with ClassCastException. A match
                // is a low-memory exit whose description contains "OOM", or a SIGKILL signal; a
                // null description rules out only the first case.
                ApplicationExitInfo info = (ApplicationExitInfo) o;
                boolean isLowMem = info.getReason() == ApplicationExitInfo.REASON_LOW_MEMORY
                        && info.getDescription() != null && info.getDescription().contains("OOM");
                boolean isSigKill = info.getReason() == ApplicationExitInfo.REASON_SIGNALED && info.getStatus() == OsConstants.SIGKILL;
                someReason = isLowMem || isSigKill;
                break;
            case 0:
                someReason = ((ApplicationExitInfo) o).getReason() == ApplicationExitInfo.REASON_ANR;
                break;
        }
        return someReason;
    }
}
