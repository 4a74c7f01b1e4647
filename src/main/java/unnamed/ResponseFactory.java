/*
 * A provider that asks its source for response data on every get. Depending on kind, it returns
 * the data parsed as a JSONObject or wrapped in a ParsedResponse.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseFactory implements Provider2 {
    public final int kind;
    public final ResponseSource source;

    public ResponseFactory(ResponseSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final Object get() {
        int kind = this.kind;
        ResponseSource source = this.source;
        switch (kind) {
            case 0: {
                ResponseData response = source.response();
                JSONObject jSONObject = null;
                try {
                    // If parsing throws JSONException, the variable is still null, so kind 0 then
                    // returns null.
                    jSONObject = new JSONObject(response.json);
                    return jSONObject;
                } catch (JSONException json) {
                    return jSONObject;
                }
            }
            // Any kind other than 0 wraps the response in a ParsedResponse.
            default: {
                ResponseData response = source.response();
                return new ParsedResponse(response);
            }
        }
    }
}
