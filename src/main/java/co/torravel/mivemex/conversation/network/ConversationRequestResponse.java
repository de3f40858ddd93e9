package co.torravel.mivemex.conversation.network;

import q.h.c.q.b;

public class ConversationRequestResponse {

    /**
     * Filled from the "conversation" member of the response body.
     */
    @b("conversation")
    public ConversationResponse mConversation;

    public ConversationResponse getConversation() {
        return mConversation;
    }
}
