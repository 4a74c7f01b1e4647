package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a result from a JSON object.
 */
public interface PriceResponseParser {
    /**
     * Reads the given JSON object into a result.
     *
     * @param context        Context passed by the caller.
     * @param jsonObject     JSON object to read.
     * @return result.
     * @throws JSONException If reading the JSON fails.
     */
    ParsedResult parse(ParseContext context, JSONObject jsonObject) throws JSONException;
}
