/*
 * Holds a message type as Gson reads it: a numeric id and a nested data element of type
 * MessageTypeElement, both null when their keys are absent.
 */
package co.torravel.mivemex.message.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused") public class MessageTypeAttributes extends RestAttributes {
  @SerializedName("id")
  private Integer mId;
  @SerializedName("data")
  private MessageTypeElement mData;

  public MessageTypeAttributes() {

  }

  public MessageTypeElement getData() {
    return mData;
  }

  public Integer getId() {
    return mId;
  }
}
