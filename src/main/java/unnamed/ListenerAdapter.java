/*
 * Adapts a Listener into a ValueCallback: kind 0 writes the listener's payload to the Sink it is
 * handed, and any other kind closes that Sink.
 */
package unnamed;

public final class ListenerAdapter implements ValueCallback {
    public final int kind;
    public final Listener target;

    public ListenerAdapter(Listener listener, int i) {
        this.kind = i;
        this.target = listener;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                // The result must be a Sink; anything else fails with ClassCastException.
                Sink connection = (Sink) obj;
                int generation = ListenerRegistry.generation;
                Listener listener = this.target;
                connection.write(listener.payload);
                return;
            }
            default: {
                Sink connection2 = (Sink) obj;
                int generation = ListenerRegistry.generation;
                Listener listener2 = this.target;
                // getClass forces a NullPointerException when the adapter holds a null listener,
                // before the sink is closed.
                listener2.getClass();

                connection2.close();
                return;
            }
        }
    }
}
