/*
 * Concrete BinderProxyBase that passes its binder, descriptor and code straight up.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderProxyBase {

    public BinderClient(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

}
