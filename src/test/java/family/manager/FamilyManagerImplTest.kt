/*
 * Exercises FamilyManagerImpl against a local HTTP server started by StubServer and a database
 * from AppDatabase.create. Each test builds its manager through manager(), which signs in over
 * plain OkHttp to get an access token and then builds the Retrofit service on a client that adds
 * that token to every request. The first test carries a family from the remote fetch into the
 * local store and back. The second checks that an HTTP 404 from the server reaches the caller as a
 * RetrofitException.
 */
package family.manager

import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import co.torravel.mivemex.common.data.local.db.AppDatabase
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.nutriumcare.family.data.network.MivemexCareFamilyService
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FamilyManagerImplTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own database from this
     * call; the first test's assertNull relies on its local store starting empty.
     */
    private val database = AppDatabase.create(ApplicationProvider.getApplicationContext(), null)

    private fun manager(email: String, password: String): FamilyManagerImpl {
        // Trailing slashes are trimmed and exactly one is added, so "auth/sign_in" and the service
        // paths append cleanly whether or not the server URL already ends in "/".
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        // The credentials go as a JSON body; the !! fails the test at once if the answer has no
        // Access-Token header, as with wrong credentials.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // Every request the service makes passes through this interceptor and gets the token, so
        // the manager's calls run as the signed-in account.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(MivemexCareFamilyService::class.java)
        // Both DAOs come from the same database the TransactionRunner wraps and the assertions
        // read.
        return FamilyManagerImpl(service, database.familyInfoDao(), database.familyMemberDao(), ServiceProviderImpl(), TransactionRunner(database))
    }

    @Test
    fun familyFromTheServerIsStoredAndReadBack() = runBlocking {
        val manager = manager("ana.patient@example.test", "Patient-pass-1")
        assertNull(manager.getLocalFamilyInfo())

        val remote = manager.getRemoteFamilyInfo(1)
        assertEquals("ANA-FAM-1", remote.inviteCode)
        assertEquals(4, remote.inviteLimit)
        assertEquals(Gender.fromCode(0), remote.familyMembers.single().gender)

        // Storing the same family twice must still read back equal to the single remote family,
        // not to a doubled one.
        manager.cleanAndInsertFamilyInfo(remote)
        manager.cleanAndInsertFamilyInfo(remote)
        assertEquals(remote, manager.getLocalFamilyInfo())
    }

    @Test
    fun aPatientWithoutFamilyGetsTheServerError() = runBlocking {
        try {
            // This account has no family on the server, so the fetch must throw; fail() throws an
            // AssertionError, which the catch below does not take, so a normal return fails the
            // test.
            manager("joao.patient@example.test", "Patient-pass-2").getRemoteFamilyInfo(2)
            fail("no error")
        } catch (e: RetrofitException) {
            // The exception keeps the HTTP response, so its status code can be checked.
            assertEquals(404, e.response.code())
        }
    }
}
