/*
 * Client-side binder proxy that sends one RequestData per call through the base class's parcel and
 * transaction helpers.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RequestProxy extends BinderProxyBase implements RemoteService {
    @Override public final void sendRequest(RequestData data) {
        Parcel obtained = obtainParcel();
        // The request is written into the parcel from obtainParcel before transact sends it.
        ParcelUtils.writeParcelable(obtained, data);
        transact(obtained);
    }

    public RequestProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
