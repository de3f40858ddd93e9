/*
 * Opens the patient conversation screen for the given category, tagging the launch with a fixed
 * source string.
 */
package app.dashboard.observe

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.ConversationCategory

internal fun PatientDashboardActivity.conversationLauncherCollector(category: ConversationCategory) {
    // Every call starts a new activity, even for a repeated category.
    startActivity(
        PatientConversationActivity.createIntent(
            this,
            category,
            "patient_floating_button",
        )
    )
}
