/*
 * Reads the lite SDK version string from a service resolved through the holder.
 */
package unnamed;

import android.os.RemoteException;

public final class LiteSdkVersionProvider implements Provider2 {

    public final SdkServiceHolder holder;

    public LiteSdkVersionProvider(SdkServiceHolder sdkServiceHolder) {
        this.holder = sdkServiceHolder;
    }

    @Override
    public final String get() {
        String str;
        LiteSdkService liteSdkService = (LiteSdkService) ServiceUtils.resolve(this.holder.fetch()).value;
        LiteSdkVersion liteSdkVersion = null;
        if (liteSdkService != null) {
            // A RemoteException is swallowed, so a failed call yields null just like an absent
            // service.
            try {
                liteSdkVersion = liteSdkService.getLiteSdkVersion();
            } catch (RemoteException ignored) {
            }
        }
        // Null comes back when the service is absent, the call fails, no version object exists or
        // its version field is null.
        if (liteSdkVersion == null || (str = liteSdkVersion.version) == null) {
            return null;
        }
        return str;
    }
}
