package co.torravel.mivemex.conversation.network;

import co.torravel.mivemex.meta.network.MetaResponse;

import java.util.List;

import wg.b_2;

public class ConversationsResponse {

  @b_2("conversations") private List <ConversationResponse> mConversations;
  @b_2("meta") private  MetaResponse                        mMeta;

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

  /**
   * This leaves both fields null, so getConversations and getMeta may return null.
   */
  public ConversationsResponse() {
  }


}
