/*
 * Callback contract for a connection: it receives the request with its trace header, each response
 * with an int and a payload, and the close.
 */
package unnamed;

public interface ConnectionCallback {
    void onRequest(Request request, Header invocationTrace, vd2 origin);

    /**
     * May throw RemoteFailure out to whoever delivers the response.
     */
    void onResponse(int n, Payload payload) throws RemoteFailure;

    void onClose();
}
