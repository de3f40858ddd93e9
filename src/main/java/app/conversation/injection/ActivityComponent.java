/*
 * Declares the single call that injects a PatientConversationActivity's dependencies.
 */
package app.conversation.injection;

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;

public interface ActivityComponent {
    void injectActivity(PatientConversationActivity activity);
}
