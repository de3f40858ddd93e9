package app.conversation.injection

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import kotlinx.coroutines.CoroutineScope

// Reads the subject input, trimmed of leading and trailing characters up to a space.
class SaveAndSendTitleLambda(val activity: PatientConversationActivity) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val trim: CharSequence = activity.subjectInput.text.toString()
        // Everything up to and including a space counts, so tabs and newlines go too: "\t Hi \n"
        // gives "Hi".
        return trim.trim { it <= ' ' }.toString()
    }
}
