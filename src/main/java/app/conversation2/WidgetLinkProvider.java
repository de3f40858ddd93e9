package app.conversation2;

/**
 * The conversations store as the sync workers and the conversations screen take it;
 * {@link ConversationRepository} is the one implementation, and they call it through that class.
 */
public interface WidgetLinkProvider {
}
