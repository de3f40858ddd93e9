package conversation2

import io.reactivex.rxjava3.functions.Function

class ConversationEnabledMapper(private val enabledUseCase: ConversationEnabledDeps) :
    Function<Boolean, xh.a_2> {

    /**
     * When disabled, no patient conversations are fetched from the store.
     */
    override fun apply(it: Boolean): xh.a_2 {
        return if (it) {
            Eh.g_2(enabledUseCase.conversationStore.patientConversations())
        } else {
            Eh.c_2.m
        }
    }
}
