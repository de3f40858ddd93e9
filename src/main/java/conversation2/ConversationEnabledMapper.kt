package conversation2

import app.functional2.g_2

class ConversationEnabledMapper(private val enabledUseCase: ConversationEnabledDeps) :
    g_2<Boolean, xh.a_2> {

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
