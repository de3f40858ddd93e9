/*
 * Builds FamilyInviteViewModel by hand from a sync use case, a FamilyManagerImpl and a no-op
 * analytics tracker. The manager talks to MivemexCareFamilyService over a client carrying a token
 * from a real sign-in, and stores into this class's AppDatabase. The patient comes from the local
 * SignedInPatient with a chosen id. Each test calls setRefreshing(true) and then sync(), and polls
 * uiState until a condition holds. A successful sync fills familyInfoState with the invite code
 * and members. A refused one sets error, clears refreshing and leaves familyInfoState null.
 */
package co.torravel.mivemex.nutriumcare.family.ui

import androidx.test.core.app.ApplicationProvider
import professional.ProfessionalProfile
import analytics.events2.AnalyticsTracker
import app.database.transactions.TransactionRunner
import app.di2.ServiceProviderImpl
import app.family.usecase.CanInviteFamilyUseCase
import app.family.usecase.SyncMivemexCareFamilyDataUseCase
import app.network.ApiClientFactory
import app.patient2.PatientDataSource
import co.torravel.mivemex.common.data.local.db.AppDatabase
import co.torravel.mivemex.nutriumcare.family.data.network.MivemexCareFamilyService
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import com.google.firebase.FirebaseApp
import family.manager.FamilyManagerImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.lang.reflect.Proxy

/**
 * The care family screen's view model against the stand-in server: a sync fills the invite state,
 * a failing sync becomes the screen's error. The patient comes from a test source, as in the
 * family sync's own test (the app's patient source is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class FamilyInviteViewModelTest {

    /**
     * Every DAO and the TransactionRunner in a test come from this one database.
     */
    private val database = AppDatabase.create(ApplicationProvider.getApplicationContext(), null)

    /**
     * Each call returns the fixed patient or id at once. loadPatientFromLocal is empty, and saving
     * does nothing.
     */
    private class SignedInPatient(private val patient: PatientEntity, private val id: Long) : PatientDataSource {
        override fun fetchPatient(): Maybe<PatientEntity> = Maybe.just(patient)
        override fun fetchRemotePatient(): Maybe<Long> = Maybe.just(id)
        override fun observePatientChanges(): Single<Long> = Single.just(id)
        override fun isPatientSynced(): Single<Boolean> = Single.just(true)
        override fun requirePatient(): Single<PatientEntity> = Single.just(patient)
        override fun sync(): Single<PatientEntity> = Single.just(patient)
        override fun loadPatientFromLocal(): Maybe<ProfessionalProfile> = Maybe.empty()
        override fun sendAvatar(avatar: MultipartBody.Part): Maybe<PatientEntity> = Maybe.just(patient)
        override fun savePatient(patient: PatientEntity): Completable = Completable.complete()
    }

    @Before
    fun setUp() {
        // The manifest's FirebaseInitProvider does this on a device; the error path reports through it.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
    }

    /**
     * A dynamic proxy implementing AnalyticsTracker. Every call returns null and records nothing.
     */
    private val noAnalytics = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, _, _ -> null } as AnalyticsTracker

    private fun viewModel(patientId: Long): FamilyInviteViewModel {
        // Starts the server for each view model and normalises the URL to a single trailing slash.
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        // The token always belongs to the same signed-in account, whatever patientId is passed. So
        // id 999 asks for a family this session may not see.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(MivemexCareFamilyService::class.java)
        // The manager writes family info and members through these DAOs, grouped by
        // TransactionRunner.
        val manager = FamilyManagerImpl(service, database.familyInfoDao(), database.familyMemberDao(), ServiceProviderImpl(), TransactionRunner(database))
        // The entity has the family add-on and was not invited by a family member. The id is what
        // the sync sends to the server.
        val source = SignedInPatient(PatientEntity().apply { companyHasFamilyAddon = true; invitedByFamilyMember = false }, patientId)
        // The same source feeds both the sync and CanInviteFamilyUseCase, so both see one patient.
        val sync = SyncMivemexCareFamilyDataUseCase(source, manager, CanInviteFamilyUseCase(source), ServiceProviderImpl())
        return FamilyInviteViewModel(sync, manager, ServiceProviderImpl(), noAnalytics)
    }

    /**
     * Polls for up to 60 s, idling the main looper between checks. It returns the last state even
     * on timeout, so the assertions report what went wrong.
     */
    private fun awaitState(viewModel: FamilyInviteViewModel, done: (FamilyInviteUiState) -> Boolean): FamilyInviteUiState {
        val end = System.currentTimeMillis() + 60_000
        while (!done(viewModel.uiState.value) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return viewModel.uiState.value
    }

    @Test
    fun aSyncShowsTheFamilyAndItsInvite() {
        val viewModel = viewModel(1L)
        // Refreshing is set first, so the tests can see the sync clear it.
        viewModel.setRefreshing(true)
        viewModel.sync()

        // Waits until the info has arrived and refreshing has stopped, because the two may change
        // at different moments.
        val state = awaitState(viewModel) { it.familyInfoState != null && !it.isRefreshing }
        // The invite code and the single member name come from the server's data for patient 1.
        assertEquals("ANA-FAM-1", state.familyInfoState!!.inviteCode)
        assertEquals(listOf("Joao Lima"), state.familyInfoState!!.familyMembers.map { it.name })
        assertNull(state.error)
    }

    @Test
    fun aFailedSyncBecomesTheScreensErrorAndStopsRefreshing() {
        // Another patient's family: the server refuses it.
        val viewModel = viewModel(999L)
        // Refreshing is on before the failing sync, so the assertFalse below shows that the error
        // path turns it off.
        viewModel.setRefreshing(true)
        viewModel.sync()

        // Waits only for the error. The checks below then show that the error path also stops
        // refreshing and leaves no family info.
        val state = awaitState(viewModel) { it.error != null }
        assertNotNull(state.error)
        assertFalse(state.isRefreshing)
        assertNull(state.familyInfoState)
    }
}
