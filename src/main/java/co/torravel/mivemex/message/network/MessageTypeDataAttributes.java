/*
 * Keeps the data key of a message type as an untyped Gson JsonElement tree, so any JSON shape
 * under data is accepted.
 */
package co.torravel.mivemex.message.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

@SuppressWarnings("unused") public class MessageTypeDataAttributes extends RestAttributes {
  @SerializedName("data")
  private JsonElement mData;

  public MessageTypeDataAttributes() {

  }

  public JsonElement getData() {
    return mData;
  }
}
