package app.conversation2;

import conversation.ConversationEntity;
import app.message.model.Message;

/**
 * Runnable whose kind fixes what receiver, argument and extra must be. A mismatched type throws
 * ClassCastException only when run. (The Firebase Performance gauge and metric logging that R8 had
 * merged in stands in DeferredActionLibraryCopies.)
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public DeferredAction(final int kind, final Object receiver, final Object argument, final Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object receiver = this.receiver;
        final Object argument = this.argument;
        final Object extra = this.extra;
        switch (kind) {
            default:
                ((ConversationRepository) receiver).saveConversationInTransaction((ConversationEntity) argument, (Message) extra);
                return;
        }
    }
}
