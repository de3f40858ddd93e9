/*
 * Wraps a list of conversations returned by the API together with its meta object; Gson fills it
 * through the no-argument constructor, and code can also build it directly with both parts.
 */
package co.torravel.mivemex.conversation.network;

import co.torravel.mivemex.meta.network.MetaResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConversationsResponse {

  @SerializedName("conversations") private List <ConversationResponse> mConversations;
  @SerializedName("meta") private  MetaResponse                        mMeta;

  public ConversationsResponse(final List <ConversationResponse> conversations,
    final MetaResponse meta) {

    mConversations = conversations;
    mMeta = meta;
  }

  public List <ConversationResponse> getConversations() {
    return mConversations;
  }

  public MetaResponse getMeta() {
    return mMeta;
  }

  public ConversationsResponse() {
  }


}
