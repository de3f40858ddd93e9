/*
 * Unwraps the conversation object from a response whose JSON nests it under the conversation key.
 */
package co.torravel.mivemex.conversation.network;

import com.google.gson.annotations.SerializedName;

public class SingleConversationResponse {

  @SerializedName("conversation") ConversationResponse mConversation;

  public ConversationResponse getConversation() {
    return mConversation;
  }

}
