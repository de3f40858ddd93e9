package app.conversation.injection;

import android.view.View;

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class ConversationClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Only reads the activity's static field; the click has no other effect
        String lastConversationId = PatientConversationActivity.Launcher.getLastConversationId();
    }
}
