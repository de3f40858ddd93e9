/*
 * Builds a ProfessionalsRecommendationManagerImpl on the app's database and preference store, with
 * a ProfessionalService authorised as Ana. Setup signs in with a raw OkHttp call, then reuses the
 * component's Retrofit with a client that adds the token. The tests check what
 * fetchRemoteRecommendation returns and how replaceRemoteRecommendations stores it. The stored
 * copy keeps its tags and main concern, and a second replace drops professionals missing from the
 * new list.
 */
package evmenia.manager

import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.Application
import co.torravel.mivemex.professional.network.v2.ProfessionalService
import evmenia.model.PatientProfessionalsRecommendations
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The professionals recommended to Ana (patient 1): fetched from the stand-in server and kept in the app's database. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalsRecommendationManagerTest {

    private lateinit var manager: ProfessionalsRecommendationManager

    @Before
    fun setUp() {
        // Sets the property to a newly started StubServer before AppComponent.baseUrl() is read on
        // the next line.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val token = OkHttpClient().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val app: Application = ApplicationProvider.getApplicationContext()
        val component = app.generatedComponent() as AppComponent
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // newBuilder keeps the component's base URL and converters and only swaps in the
        // token-adding client.
        val retrofit = component.retrofitProvider.get().newBuilder().client(client).build()
        val db = component.appDatabaseProvider.get()
        // The DAOs and the TransactionRunner all take the same database instance, so writes made
        // in a transaction are seen by the reads.
        manager = ProfessionalsRecommendationManagerImpl(
            ServiceProviderImpl(), retrofit.create(ProfessionalService::class.java), component.createPreferenceStore(),
            db.evmeNiaDao(), db.evmeNiaTagDao(), TransactionRunner(db)
        )
    }

    @Test
    fun theServersRecommendationsAreKeptWithTheirTagsAndMainConcern() = runBlocking {
        val remote = manager.fetchRemoteRecommendation(1)
        assertEquals("Weight loss", remote.mainConcern)
        assertEquals(listOf("Rui Matos"), remote.recommendations.map { it.name })

        // Writes the fetched list into the database; the reads below come back from storage, not
        // from the remote object.
        manager.replaceRemoteRecommendations(remote)

        // Equality with the fetched value shows the stored copy keeps the main concern and each
        // professional's fields.
        assertEquals(remote, manager.getRecommendedProfessionals())
        val rui = manager.getRecommendedProfessional(remote.recommendations.single().id)!!
        assertEquals(listOf("Kind"), rui.reviewTags)
        assertEquals(listOf("Weight loss"), rui.expertiseTags)
        assertEquals("Weight loss", manager.getMainConcern())
    }

    @Test
    fun aNewListReplacesTheKeptOne() = runBlocking {
        val remote = manager.fetchRemoteRecommendation(1)
        manager.replaceRemoteRecommendations(remote)
        // A copy with id 2, a new name and two review tags stands for a different professional.
        val other = remote.recommendations.single().copy(id = 2, name = "Marta Reis", reviewTags = listOf("Calm", "Clear"))
        // The new list has a null main concern and holds only the copy.
        manager.replaceRemoteRecommendations(PatientProfessionalsRecommendations(null, listOf(other)))

        assertEquals(PatientProfessionalsRecommendations(null, listOf(other)), manager.getRecommendedProfessionals())
        // The professional from the first list is gone after the replace.
        assertEquals(null, manager.getRecommendedProfessional(remote.recommendations.single().id))
    }
}
