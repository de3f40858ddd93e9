/*
 * Maps the enabled flag from ConversationEnabledDeps.sync to a Completable: true subscribes to the
 * repository's patientConversations Single and completes when it succeeds or fails with its error,
 * while false completes at once.
 */
package conversation2

import io.reactivex.rxjava3.functions.Function

class ConversationEnabledMapper(private val enabledUseCase: ConversationEnabledDeps) :
    Function<Boolean, io.reactivex.rxjava3.core.Completable> {

    override fun apply(it: Boolean): io.reactivex.rxjava3.core.Completable {
        return if (it) {
            io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle(enabledUseCase.conversationStore.patientConversations())
        } else {
            io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        }
    }
}
