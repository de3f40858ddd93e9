package co.torravel.mivemex.message.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;
import com.google.gson.h;

/**
 * Holds only the "data" key, which stays null when absent.
 */
@SuppressWarnings("unused") public class MessageTypeDataAttributes extends RestAttributes {
  @SerializedName("data")
  private h mData;

  public MessageTypeDataAttributes() {

  }

  public h getData() {
    return mData;
  }
}
