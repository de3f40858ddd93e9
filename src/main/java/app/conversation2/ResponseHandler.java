/*
 * Saves a conversation locally as an RxJava mapping step and then passes it on. Kind 0 builds the
 * conversation from a REST response's data element and marks it read. Any other kind saves the
 * conversation it receives unchanged. Both branches call saveConversationInTransaction with a null
 * second argument.
 */
package app.conversation2;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;
import conversation.ConversationEntity;

public final class ResponseHandler implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final ConversationRepository owner;

    public ResponseHandler(ConversationRepository receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.owner = receiver;
    }

    @Override
    public Object apply(Object argument) {
        switch (this.kind) {
            case 0: {
                RestResponse response = (RestResponse) argument;
                ConversationEntity conversation = ConversationRepository.toConversation((RestElement) response.getData());
                // read is set before the save, so the stored row and the returned entity both show
                // the conversation as read.
                conversation.read = true;
                owner.saveConversationInTransaction(conversation, null);
                return conversation;
            }
            default: {
                ConversationEntity conversation = (ConversationEntity) argument;
                owner.saveConversationInTransaction(conversation, null);
                return conversation;
            }
        }
    }
}
