// Stand-in for an unidentified library type used by ForwardingCallback; declarations only.
package unnamed;
public abstract class BaseCallback {
    public void onStart() {}
    public void onProgress(int progress) {}
    public void onStop() {}
    public void onRestart() {}
    public void onPause() {}
    public void onResume() {}
    public void onDestroy() {}
    public void onFinish() {}
    public void handleEvent(ProfileEvent event) {}
}
