/*
 * Builds a Retrofit ConversationService against StubServer, after signing in with a plain OkHttp
 * call. It then checks the single patient conversation, its embedded last message, and marking it
 * read. The Access-Token from the sign-in response is attached to each later request by an
 * interceptor.
 */
package co.torravel.mivemex.conversation.network

import app.di.AppComponent
import app.message.model.Message
import app.network.ApiClientFactory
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
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The patient's conversations of ConversationService against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationServiceTest {

    private fun service(): ConversationService {
        // The system property is set to StubServer's address before AppComponent.baseUrl() is
        // read.
        System.setProperty(AppComponent.BASE_URL_PROPERTY, StubServer.start())
        val baseUrl = AppComponent.baseUrl()
        // Sign-in goes around the service. If the response lacks an Access-Token header, !! throws
        // and the test fails there.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
        // The service uses the project's error-handling call adapter and Gson for bodies, over the
        // client that adds the token.
        return ApiClientFactory.createClient(baseUrl, client.build(), RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(ConversationService::class.java)
    }

    @Test
    fun fetchesTheConversationWithItsLastMessageAndMarksItRead() {
        val service = service()

        // single() fails unless the server returns exactly one conversation.
        val element = service.getPatientConversations().blockingGet().data.single()
        val conversation = element.getModel(ConversationEntity::class.java)
        assertEquals("1", conversation.conversationId)
        assertEquals("Meal plan questions", conversation.subject)
        assertFalse(conversation.read)
        // last_message comes as a resource object of its own.
        val last = (element.attributes as ConversationAttributes).lastMessage.getModel(Message::class.java) as Message
        assertEquals("Yes, same quantity.", last.body)

        // The conversation starts unread, so read becoming true shows the returned resource
        // reflects the change.
        val marked = service.markAsRead(conversation.conversationId).blockingGet().data.getModel(ConversationEntity::class.java)
        assertTrue(marked.read)
    }
}
