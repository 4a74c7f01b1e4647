// Stand-in for a Play Services Ads type used by GassClearcutStub; declarations only.
package unnamed;
public interface GassClearcut {
    void onResultCode(int code);
    void onErrorCode(int code);
    void onTokenReady(AdContext wrapper, String tag);
    void onFinished();
    void onBytesReceived(byte[] bytes);
    void onCompleted();
}
