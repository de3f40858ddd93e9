/*
 * Injects dependencies into a ProfessionalConversationActivity; InjectingContextListener calls it
 * once.
 */
package app.mivemex.injection;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

public interface ConversationActivityInjector {
    void injectActivity(ProfessionalConversationActivity activity);
}
