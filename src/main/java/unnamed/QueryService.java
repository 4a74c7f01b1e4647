/*
 * An API client on ApiClientBase whose one request method wraps a string in a QueryCall with code
 * 7, builds it with a CallBuilder and submits it with 0 through the base class, returning the
 * PendingTask.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class QueryService
extends ApiClientBase {
    public static final int DEFAULT_FLAG = 0;

    static {
        Pair.create(new CallKey(3, (byte) 0), OptionalValue.of(null));
    }

    public final PendingTask getDecodingOptions(String string) {
        CallBuilder builder = CallBuilder.newBuilder();
        builder.call = new QueryCall(7, string);
        return this.submit(0, builder.build());
    }

    public QueryService(Context context, ApiDescriptor api, ApiOptions options, ClientSettings settings) {
        super(context, api, options, settings);
    }
}
