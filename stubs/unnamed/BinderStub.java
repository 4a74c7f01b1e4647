// Stand-in for a Play Services Ads type used by GassClearcutStub; declarations only.
package unnamed;
import android.os.Parcel;
public abstract class BinderStub {
    public BinderStub(String descriptor) {}
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
