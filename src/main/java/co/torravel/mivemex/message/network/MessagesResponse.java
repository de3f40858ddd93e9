/*
 * Wraps the messages array of a response body; Gson fills the list, which stays null if the key is
 * absent.
 */
package co.torravel.mivemex.message.network;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessagesResponse {

  @SerializedName("messages")
  private List<MessageResponse> mMessages;

  public MessagesResponse() {

  }

  public List<MessageResponse> getMessages() {
    return mMessages;
  }
}
