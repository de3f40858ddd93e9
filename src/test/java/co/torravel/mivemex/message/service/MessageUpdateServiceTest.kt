/*
 * Signs in through AppStart.signIn, builds MessageUpdateService with Robolectric, calls
 * onHandleWork directly with the conversation id extra, and then reads messageDao. The tests cover
 * a patient account and a professional account on conversation "1", and an id the server does not
 * know.
 */
package co.torravel.mivemex.message.service

import co.torravel.mivemex.AppStart
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The message service of a conversation: built and injected as the system builds it, it reads the
 * conversation's messages through the older client from the stand-in server and stores them.
 */
@RunWith(RobolectricTestRunner::class)
class MessageUpdateServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // Runs before each test, so the base URL property points at a running server before signIn
        // uses it.
        System.setProperty("mivemex.baseUrl", StubServer.start())
    }

    private fun signIn(email: String, password: String) = AppStart.signIn(app, email, password)

    private fun runFor(conversationId: String) {
        // The id is passed as a string under the key the service reads.
        val intent = Intent(app, MessageUpdateService::class.java).putExtra("parcelable.conversation.id", conversationId)
        // create() runs the service's onCreate, and onHandleWork is then called synchronously, so
        // the messages are stored before the assertions run.
        Robolectric.buildService(MessageUpdateService::class.java, intent).create().get().onHandleWork(intent)
    }

    @Test
    fun aPatientsConversationMessagesAreLoadedAndStored() {
        signIn("ana.patient@example.test", "Patient-pass-1")
        runFor("1")

        val stored = app.session.messageDao.loadAll()
        // The bodies are sorted, so the order of storage does not affect the check.
        assertEquals(listOf("Can I swap rice for quinoa?", "Yes, same quantity."), stored.map { it.body }.sorted())
        // Every stored message carries the conversation id as its activityKey.
        assertEquals(setOf("1"), stored.map { it.activityKey }.toSet())
    }

    @Test
    fun aProfessionalReadsTheSameConversationFromItsOwnEndpoint() {
        signIn("rui.pro@example.test", "Professional-pass-1")
        runFor("1")

        val stored = app.session.messageDao.loadAll()
        // The same two bodies arrive for the professional account.
        assertEquals(listOf("Can I swap rice for quinoa?", "Yes, same quantity."), stored.map { it.body }.sorted())
    }

    @Test
    fun aConversationTheServerDoesNotKnowStoresNothing() {
        signIn("ana.patient@example.test", "Patient-pass-1")
        runFor("999")

        // Conversation "999" leaves messageDao empty.
        assertEquals(0, app.session.messageDao.loadAll().size)
    }
}
