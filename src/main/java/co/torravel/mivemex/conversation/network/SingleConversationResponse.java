package co.torravel.mivemex.conversation.network;

import wg.b_2;

public class SingleConversationResponse {

  /**
   * The field is package-private and stays null unless it is set.
   */
  @b_2("conversation") ConversationResponse mConversation;

  public ConversationResponse getConversation() {
    return mConversation;
  }

}
