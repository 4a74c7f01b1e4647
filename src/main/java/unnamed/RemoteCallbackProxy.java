/*
 * Binder proxy whose onStop passes the parcel from b0 to T1 without adding data; the caller
 * supplies the descriptor and int.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteCallbackProxy extends BinderProxyBase implements ServiceCallback {

    public RemoteCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override // unnamed.ServiceCallback
    public final void onStop() {
        T1(b0());
    }
}
