package stubs.server

import app.network.ApiClientFactory
import co.torravel.mivemex.b2b.challenge.data.network.ChallengeGoalProgress
import co.torravel.mivemex.b2b.challenge.data.network.ChallengesService
import co.torravel.mivemex.b2b.challenge.data.network.SyncChallengeActivityRecordsRequest
import co.torravel.mivemex.b2b.challenge.data.network.SyncChallengeActivityRecordsRequest.ChallengeDailyRecord
import co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService
import co.torravel.mivemex.nutriumcare.signup.data.network.ValidateEmailRequest
import co.torravel.mivemex.nutriumcare.signup.data.network.ValidateEmailUnprocessableEntityResponse
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The stand-in server's rules that the company sign-up and the star challenges rest on, through the app's services. */
@RunWith(RobolectricTestRunner::class)
class StubServerRulesTest {

    private lateinit var retrofit: Retrofit

    @Before
    fun signIn() {
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        retrofit = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
    }

    private fun error(block: () -> Unit): RetrofitException =
        try {
            block()
            throw AssertionError("no error")
        } catch (e: RetrofitException) {
            e
        }

    @Test
    fun companyEmailIsCheckedWithTheCodesTheSignUpMaps() {
        val companies = retrofit.create(CompanyService::class.java)
        val acme = companies.getCompanies().blockingGet().companies.first { it.code == "ACME" }
        companies.validateEmail(acme.id!!, ValidateEmailRequest("new.colleague@acme.example.test")).blockingAwait()

        fun code(companyId: Int, email: String): String {
            val e = error { companies.validateEmail(companyId, ValidateEmailRequest(email)).blockingAwait() }
            assertEquals(422, e.response!!.code())
            return Gson().fromJson(e.response!!.errorBody()!!.string(), ValidateEmailUnprocessableEntityResponse::class.java).code
        }
        assertEquals("email_invalid_for_company", code(acme.id!!, "someone@elsewhere.test"))
        assertEquals("email_already_in_use", code(acme.id!!, "ana.patient@example.test"))
        val inactive = companies.getCompanies().blockingGet().companies.first { !it.active }
        assertEquals(403, error { companies.validateEmail(inactive.id!!, ValidateEmailRequest("x@oldco.example.test")).blockingAwait() }.response!!.code())
    }

    @Test
    fun aStarDayIsWonWhenTheProgressReachesEveryGoal() {
        val challenges = retrofit.create(ChallengesService::class.java)
        val days = listOf(
            ChallengeDailyRecord("2026-12-14", listOf(ChallengeGoalProgress(2, 8))),
            ChallengeDailyRecord("2026-12-13", listOf(ChallengeGoalProgress(2, 3)))
        )
        assertEquals(listOf(true, false), challenges.syncChallenges(1, SyncChallengeActivityRecordsRequest(days)).blockingGet().data.map { it.achievedGoal })

        // a later sync of the same day replaces its progress
        val again = SyncChallengeActivityRecordsRequest(listOf(ChallengeDailyRecord("2026-12-13", listOf(ChallengeGoalProgress(2, 9)))))
        assertTrue(challenges.syncChallenges(1, again).blockingGet().data.single().achievedGoal)

        val star = challenges.getStarChallenges(1).blockingGet().data.single()
        assertTrue(star.challengeDailyRecords.filter { it.date >= "2026-12-13" }.all { it.achievedGoal })
        val index = challenges.indexChallengeDailyRecords(1, "2026-12-14", 2).blockingGet()
        assertEquals(listOf("2026-12-14", "2026-12-13"), index.data.map { it.date })
        assertEquals(3, index.meta!!.challengeStarsCount)
    }
}
