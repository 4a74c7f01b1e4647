/*
 * Adapts the BaseCallback lifecycle to a ProfileCallbacks delegate. Start, stop, pause, resume and
 * finish are passed straight through, and events are unwrapped to their payload. Progress, restart
 * and destroy are ignored.
 */
package unnamed;

public final class ForwardingCallback extends BaseCallback {
    /**
     * May be null. Every forwarding method checks it first, so with a null delegate every callback
     * does nothing.
     */
    public final ProfileCallbacks delegate;

    public ForwardingCallback(ProfileCallbacks delegate) {
        this.delegate = delegate;
    }
    @Override
    public void onStart() {
        if (this.delegate != null) {
            this.delegate.onStart();
        }

    }

    @Override
    public void onProgress(int p) {

    }

    @Override
    public void onStop() {
        if (this.delegate != null) {
            this.delegate.onStop();
        }

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {
        if (this.delegate != null) {
            this.delegate.onPause();
        }

    }

    @Override
    public void onResume() {
        if (this.delegate != null) {
            this.delegate.onResume();
        }

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onFinish() {
        if (this.delegate != null) {
            this.delegate.onFinish();
        }

    }

    @Override
    public void handleEvent(ProfileEvent event) {
        if (this.delegate != null) {
            // Only the event's payload reaches the delegate, not the ProfileEvent itself.
            this.delegate.onEvent(event.getPayload());
        }

    }
}
