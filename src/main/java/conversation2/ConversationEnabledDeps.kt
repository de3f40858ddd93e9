package conversation2

import app.conversation2.ConversationRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle

/**
 * ConversationEnabledMapper reads only conversationStore from this holder.
 */
class ConversationEnabledDeps(
    val conversationStore: ConversationRepository,
    val conversationCache: IsPatientConversationsEnabledUseCase,
) {
    /** Fetches the patient's conversations only when conversations are enabled for the patient. */
    fun sync(): Completable = rxSingle { conversationCache() }.flatMapCompletable(ConversationEnabledMapper(this))
}
