/*
 * Binder stub whose six callback methods do nothing. dispatchTransaction reads and discards the
 * arguments for transaction codes 2 to 8, checks that the parcel holds nothing more, writes a
 * no-exception reply and returns true; any other code returns false without touching the reply.
 */
package unnamed;

import android.os.Parcel;

public final class GassClearcutStub extends BinderStub implements GassClearcut {
	public GassClearcutStub() {
		super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
	}

	@Override
	public final void onResultCode(int responseCode) {
	}

	@Override
	public final void onErrorCode(int reasonCode) {
	}

	@Override
	public final void onTokenReady(AdContext wrapper, String tag) {
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onBytesReceived(byte[] bytes) {
	}

	@Override
	public final void onCompleted() {
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel part, Parcel reply) {
		// Arguments are read only to consume the parcel; none of them reach the callback methods.
		switch (code) {
			case 2:
				AdContext.asInterface(part.readStrongBinder());
				part.readString();
				ParcelHelper.ensureFullyRead(part);
				break;
			// Code 3 reads nothing and skips the full-read check, but still gets a no-exception
			// reply.
			case 3:
				break;
			case 4:
				part.createIntArray();
				ParcelHelper.ensureFullyRead(part);
				break;
			case 5:
				part.createByteArray();
				ParcelHelper.ensureFullyRead(part);
				break;
			case 6:
				part.readInt();
				ParcelHelper.ensureFullyRead(part);
				break;
			case 7:
				part.readInt();
				ParcelHelper.ensureFullyRead(part);
				break;
			case 8:
				AdContext.asInterface(part.readStrongBinder());
				part.readString();
				part.readString();
				ParcelHelper.ensureFullyRead(part);
				break;
			default:
				return false;
		}
		reply.writeNoException();
		return true;
	}
}
