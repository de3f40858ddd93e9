/*
 * Declares the single call that injects a PatientConversationsFragment's dependencies.
 */
package app.conversation.injection;

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationsFragment;

public interface FragmentComponent {
    void injectFragment(PatientConversationsFragment fragment);
}
