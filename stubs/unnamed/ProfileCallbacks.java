// Stand-in for an unidentified library type used by ForwardingCallback; declarations only.
package unnamed;
public interface ProfileCallbacks {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onFinish();
    void onEvent(Object payload);
}
