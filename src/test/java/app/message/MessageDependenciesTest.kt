/*
 * Signs in against the stub server and stores a conversation plus a patient reply. It then sends
 * the reply through MessageDependencies and checks the local message table. Sign-in and the saved
 * account come before the send. The conversation is stored with server id "1" so that the reply's
 * activityKey can point at it.
 */
package app.message

import account.MivemexAccountManager
import account.SessionAuthenticator
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.message.model.Message
import co.torravel.mivemex.Application
import co.torravel.mivemex.account.data.network.AuthService
import co.torravel.mivemex.enums.ConversationCategory
import co.torravel.mivemex.enums.SenderType
import conversation.ConversationEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.util.Date

/**
 * A patient's reply in a conversation the device already has: sent through the older client as the
 * conversation screen sends it, and kept under the id the server gave it.
 */
@RunWith(RobolectricTestRunner::class)
class MessageDependenciesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aReplyIsPostedAndKeptUnderItsServerId() = runBlocking {
        // Points the base URL at the stub server before the Retrofit instance is taken from the
        // component on the next line.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val retrofit = (app.generatedComponent() as AppComponent).retrofitProvider.get()
        val (account, credentials) = SessionAuthenticator(retrofit.create(AuthService::class.java), retrofit, ServiceProviderImpl())
            .signInWithEmailPassword("ana.patient@example.test", "Patient-pass-1")
        MivemexAccountManager.getInstance(app).saveAccount(account, credentials)
        app.session.conversationDao.insert(ConversationEntity(1L, Date(), Date()).apply {
            conversationId = "1"
            subject = "Meal plan questions"
            category = ConversationCategory.MEAL_PLAN
        })
        val reply = Message("Can I have coffee?", SenderType.PATIENT).apply { activityKey = "1" }
        app.session.messageDao.insert(reply)

        val deps = MessageDependencies(app, ConversationDependencies(app, ServiceProviderImpl()), ServiceProviderImpl())
        assertEquals("1", deps.createMessage(reply))

        // single() requires exactly one row, so the sent reply replaced the local one instead of
        // being added beside it.
        val stored = app.session.messageDao.loadAll().single()
        assertEquals("Can I have coffee?", stored.body)
        assertNotEquals(reply.uid, stored.uid)
        // The replacement keeps its link to conversation "1".
        assertEquals("1", stored.activityKey)
    }
}
