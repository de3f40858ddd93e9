/*
 * Drives ConversationRepository on the app session with a ConversationService client whose
 * requests carry a token from a direct sign-in request. fetchPatientConversations subscribes a
 * test observer to patientConversations and idles the main looper until it terminates. The tests
 * then read the conversation DAO to check what the fetch stored and whether a read flag set
 * locally survives a refetch. The last test checks how queryConversations counts a conversation
 * whose two messages share a timestamp.
 */
package app.conversation2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.message.model.Message
import app.network.ApiClientFactory
import co.torravel.mivemex.Application
import co.torravel.mivemex.conversation.network.ConversationService
import co.torravel.mivemex.enums.ConversationCategory
import co.torravel.mivemex.enums.SenderType
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import conversation.ConversationEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.util.Date

/** The patient's conversations list, fetched from the stand-in server and kept in the session. */
@RunWith(RobolectricTestRunner::class)
class ConversationRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The repository on Ana's session (the app's Retrofit sends no session header yet). */
    private fun signedInRepository(): ConversationRepository {
        // Ends the base URL with exactly one slash, as Retrofit requires.
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val retrofit = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
        // The repository writes into app.session, the same session the tests read through
        // conversationDao and messageDao.
        return ConversationRepository(app.session, retrofit.create(ConversationService::class.java))
    }

    /**
     * Subscribes, then idles the main looper in 10 ms steps until the observer terminates.
     * single() fails unless exactly one list was emitted.
     */
    private fun ConversationRepository.fetchPatientConversations(): List<*> {
        val observer = patientConversations().test()
        // The list is delivered on the main thread.
        while (!observer.await(10, java.util.concurrent.TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        return observer.values().single() as List<*>
    }

    @Test
    fun thePatientsConversationsAreFetchedAndStoredWithTheirLastMessage() {
        val conversations = signedInRepository().fetchPatientConversations()
        assertEquals(listOf("Meal plan questions"), conversations.map { (it as ConversationEntity).subject })
        // single() also shows that the fetch stored exactly one row.
        val stored = app.session.conversationDao.loadAll().single() as ConversationEntity
        assertEquals("Meal plan questions", stored.subject)
        // Stored unread, as the server counts it.
        assertFalse(stored.read)
    }

    @Test
    fun aConversationReadHereStaysReadWhileNoNewMessageArrives() {
        val repository = signedInRepository()
        repository.fetchPatientConversations()
        val read = app.session.conversationDao.loadAll().single() as ConversationEntity
        // Sets the read flag and writes the row straight to the DAO before the second fetch.
        read.read = true
        app.session.conversationDao.updateInTx(read)

        // The server still counts it unread, with the same last message.
        repository.fetchPatientConversations()

        // Reloaded from the DAO, so the flag checked is the one stored after the refetch.
        assertTrue((app.session.conversationDao.loadAll().single() as ConversationEntity).read)
    }

    @Test
    fun aConversationWhoseLastTwoMessagesShareTheirTimeIsListedOnce() {
        val repository = signedInRepository()
        val sent = Date()
        // The conversation id "7" is the activityKey that both messages carry. All three rows
        // share the same Date.
        app.session.conversationDao.insert(ConversationEntity(1L, sent, sent).apply {
            conversationId = "7"
            subject = "Two at once"
            category = ConversationCategory.MEAL_PLAN
            typeId = 1
        })
        listOf("Hello", "Are you there?").forEach { body ->
            app.session.messageDao.insert(Message(body, SenderType.PATIENT).apply { activityKey = "7"; createdAt = sent })
        }

        // Queried with false and three nulls. A size of 1 shows that the two messages tied on
        // createdAt do not list the conversation twice.
        assertEquals(1, (repository.queryConversations(false, null, null, null).blockingGet() as List<*>).size)
    }
}
