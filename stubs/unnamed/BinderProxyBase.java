// Stand-in for a Play Services base type used by BinderClient; declarations only.
package unnamed;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
public abstract class BinderProxyBase implements IInterface {
    public BinderProxyBase(IBinder remote, String descriptor, int code) {}
    public IBinder asBinder() { return null; }
    public Parcel b0() { return null; }
    public Parcel obtainParcel() { return null; }
    public void X0(Parcel data, int code) {}
    public void T1(Parcel data) {}
    public void transact(Parcel data) {}
}
