// Stand-in for the consent SDK's holder of the current consent (Play services consent).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentHolder {
    public final AtomicReference<Object> reference = new AtomicReference<>();
}
