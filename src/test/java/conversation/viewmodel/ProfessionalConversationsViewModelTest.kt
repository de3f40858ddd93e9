/*
 * Builds ProfessionalConversationsViewModel by hand against StubServer. A raw OkHttp sign-in
 * returns Rui's Access-Token, and an interceptor adds it to every request. A Retrofit
 * ConversationService then feeds a ConversationRepository backed by the app session. The first
 * test collects the paging flow into a ConversationListAdapter and reads its snapshot; the second
 * archives a conversation and checks the stored row. Both poll with a local idleUntil that also
 * advances the main looper, because paging and the debounced archive filter only progress when it
 * runs.
 */
package conversation.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.conversation2.ConversationRepository
import app.mivemex.injection.ConversationListAdapter
import app.network.ApiClientFactory
import co.torravel.mivemex.Application
import co.torravel.mivemex.conversation.network.ConversationService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import conversation.ConversationEntity
import java.time.Duration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privavex.mapping.ChatPagingHolder
import privavex.mapping.ChatPagingSource
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The professional's conversations page against the stand-in server, signed in as Rui. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalConversationsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun viewModel(): ProfessionalConversationsViewModel {
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        // The !! fails the test at once if the sign-in response carries no Access-Token header.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"rui.pro@example.test","password":"Professional-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // Each request is rebuilt with the token header, so every call from the service is
        // authorised as Rui.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val retrofit = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
        val repository = ConversationRepository(app.session, retrofit.create(ConversationService::class.java))
        // The paging source, the paging holder and the view model share one repository, so fetches
        // and archive writes go through the same session and service.
        return ProfessionalConversationsViewModel(ChatPagingSource(repository), ChatPagingHolder(repository), repository)
    }

    /**
     * Each turn sleeps 20 ms and advances the main looper by 50 ms, until done() holds or 60
     * seconds pass. It returns quietly on timeout, so the assertion that follows reports the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // The archived filter is debounced on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theInboxListsEachConversationUnderItsPatient() {
        val viewModel = viewModel()
        val adapter = ConversationListAdapter()
        // collectLatest in viewModelScope hands each new PagingData to the adapter and drops the
        // previous one.
        viewModel.viewModelScope.launch { viewModel.pagingFlow.collectLatest { adapter.submitData(it) } }

        idleUntil { adapter.itemCount > 0 }

        // single() checks that the stub server lists exactly one conversation.
        val row = adapter.snapshot().items.single()
        assertEquals("Ana Sousa", row.title)
        assertEquals("Meal plan questions", row.subtitle)
    }

    @Test
    fun anArchivedConversationIsStoredArchived() {
        viewModel().setArchived(true, "1")

        // The archive is written asynchronously, so the test waits for a stored conversation row
        // to appear.
        idleUntil { app.session.conversationDao.loadAll().isNotEmpty() }

        // Casts the loaded row to ConversationEntity to read its archived flag.
        assertTrue((app.session.conversationDao.loadAll().single() as ConversationEntity).archived)
    }
}
