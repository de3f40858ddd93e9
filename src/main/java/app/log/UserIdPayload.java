/*
 * JSON object holding a single userId field, set at construction.
 */
package app.log;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdPayload extends JSONObject {
  public UserIdPayload(String userId) throws JSONException {
    this.put("userId", userId);
  }
}
