/*
 * Binder proxy for the measurement IBundleReceiver interface. onBundleReceived writes the bundle
 * into the parcel from b0 and passes it to X0 with code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BinderProxyBase implements BundleReceiver {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 4);
    }

    @Override // unnamed.BundleReceiver
    public final void onBundleReceived(Bundle bundle) {
        Parcel parcel = b0();
        cu2.b(parcel, bundle);
        X0(parcel, 1);
    }
}
