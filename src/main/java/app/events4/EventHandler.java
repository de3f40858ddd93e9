/*
 * A callback that acts on a conversation repository when handled.
 */
package app.events4;

import app.conversation2.ConversationRepository;

public interface EventHandler {
    void handle(ConversationRepository repository);
}
