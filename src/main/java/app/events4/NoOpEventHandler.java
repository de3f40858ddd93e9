/*
 * An event handler that ignores the repository and does nothing.
 */
package app.events4;

import app.conversation2.ConversationRepository;

public final class NoOpEventHandler implements EventHandler {
    @Override
    public final void handle(ConversationRepository provider) {
    }
}
