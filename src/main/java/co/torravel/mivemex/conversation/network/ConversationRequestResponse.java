/*
 * Gson model for a response whose "conversation" key holds a single conversation object.
 */
package co.torravel.mivemex.conversation.network;

import com.google.gson.annotations.SerializedName;

public class ConversationRequestResponse {

    @SerializedName("conversation")
    public ConversationResponse mConversation;

    public ConversationResponse getConversation() {
        return mConversation;
    }
}
