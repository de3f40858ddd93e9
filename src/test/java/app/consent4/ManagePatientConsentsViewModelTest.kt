/*
 * Wires ManagePatientConsentsViewModel by hand. Its parts are a patient source fixed in memory, a
 * local consent manager on a fresh database session and the app's shared preferences file, and a
 * remote manager on a Retrofit client. That client adds the token taken from a direct sign-in
 * request to the stub server. The listing and toggle use cases share the same source and local
 * manager, so what a toggle writes is what the tests read back. Tests wait through await, which
 * pumps the main looper, and then inspect the view model, the sent-ids preference list and local
 * acceptance.
 */
package app.consent4

import android.content.Context
import professional.ProfessionalProfile
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.consent.ui2.ConsentScreen
import app.theme.AppTheme
import app.ui.ComposeNodes
import app.database2.DatabaseSchema
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import app.selsaro.LocalSelsaRoManagerImpl
import app.selsaro.RemoteSelsaRoManagerImpl
import co.torravel.mivemex.enums.ExternalEntity
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.selsaro.data.network.SelsaRoService
import co.torravel.mivemex.selsaro.domain.usecases.GetAvailableSelsaRoTypesUseCase
import co.torravel.mivemex.selsaro.domain.usecases.GetPatientConsentsUseCase
import co.torravel.mivemex.selsaro.domain.usecases.ToggleSelsaRoUseCase
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import com.google.firebase.FirebaseApp
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * The patient consents of the settings against the stand-in server: the consents that the
 * patient's external entity asks for are listed, and a toggle is sent to the server before the
 * device's copy changes. The patient comes from a test source (the app's patient source is not in
 * the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class ManagePatientConsentsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The patient's external entity decides which consent types are available. The tests expect
     * exactly type 0 for this one.
     */
    private val patient = PatientEntity().apply { externalEntityId = ExternalEntity.ARKOPHARMA.code }
    private lateinit var local: LocalSelsaRoManagerImpl
    private lateinit var viewModel: ManagePatientConsentsViewModel

    /**
     * An inner class, so every method returns the outer test's patient at once and never reaches
     * the network or the database.
     */
    private inner class SignedInPatient : PatientDataSource {
        override fun fetchPatient(): Maybe<PatientEntity> = Maybe.just(patient)
        override fun fetchRemotePatient(): Maybe<Long> = Maybe.just(1L)
        override fun observePatientChanges(): Single<Long> = Single.just(1L)
        override fun isPatientSynced(): Single<Boolean> = Single.just(true)
        override fun requirePatient(): Single<PatientEntity> = Single.just(patient)
        override fun sync(): Single<PatientEntity> = Single.just(patient)
        /**
         * The professional carries the patient's own external entity id, so either lookup leads to
         * the same entity.
         */
        override fun loadPatientFromLocal(): Maybe<ProfessionalProfile> =
            Maybe.just(ProfessionalProfile().apply { externalEntityId = patient.externalEntityId })
        override fun sendAvatar(avatar: MultipartBody.Part): Maybe<PatientEntity> = Maybe.just(patient)
        override fun savePatient(patient: PatientEntity): Completable = Completable.complete()
    }

    @Before
    fun setUp() {
        // The manifest's FirebaseInitProvider does this on a device; failures are reported through it.
        FirebaseApp.initializeApp(context)
        // Trims any trailing slashes and adds exactly one, because Retrofit requires its base URL
        // to end in "/".
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        // Signs in with a plain OkHttp request outside Retrofit and keeps the Access-Token
        // response header. The !! fails setup if the server sent no token.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // The interceptor puts the token on every request this client sends, so the consent calls
        // run as the signed-in patient.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(SelsaRoService::class.java)
        val dispatchers = ServiceProviderImpl()
        val source = SignedInPatient()
        // These are the same preferences that sentToServer reads, so both tests see what the
        // toggle stored.
        local = LocalSelsaRoManagerImpl(
            DatabaseSchema.openSession(context, null), dispatchers,
            PreferencesStore(context.getSharedPreferences("mivemex.shared_preferences", 0))
        )
        // The same source and local manager go into both use cases, so a toggle's local write is
        // what the listing and accepted() later observe.
        viewModel = ManagePatientConsentsViewModel(
            dispatchers,
            GetPatientConsentsUseCase(dispatchers, local, GetAvailableSelsaRoTypesUseCase(dispatchers, source), source),
            ToggleSelsaRoUseCase(dispatchers, RemoteSelsaRoManagerImpl(service, dispatchers), local, source),
        )
    }

    /**
     * Polls for up to 60 seconds, draining the main looper each round so work posted to it runs.
     * On timeout it returns silently, and the assertion that follows reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * The ids are stored as strings, hence the expected list ["0"] after an acceptance.
     */
    private fun sentToServer() = local.preferences.getStringList("patient_consents_sent_to_server")

    /**
     * Blocks on the suspending check for patient 1 and consent type 0.
     */
    private fun accepted() = runBlocking { local.isSelsaRoAccepted(1L, 0) }

    @Test
    fun theEntitysConsentIsListedThenAcceptedAndWithdrawn() {
        await { viewModel.consents.isNotEmpty() }
        assertEquals(listOf(0), viewModel.consents.map { it.selsaRoTypeId })
        assertFalse(viewModel.consents.single().isAccepted)

        viewModel.toggleSelsaRo(0, true)
        // Checked before the job finishes: the listed item flips at once, ahead of the server's
        // answer.
        assertTrue(viewModel.consents.single().isAccepted)
        await { viewModel.toggleJob?.isCompleted == true }
        // The local acceptance and the sent-ids list are checked only after toggleJob completes.
        assertTrue(accepted())
        assertEquals(listOf("0"), sentToServer())

        viewModel.toggleSelsaRo(0, false)
        await { viewModel.toggleJob?.isCompleted == true }
        assertFalse(accepted())
    }

    @Test
    fun aWithdrawalTheServerRefusesLeavesTheDevicesCopyAlone() {
        await { viewModel.consents.isNotEmpty() }
        // Never given, so the server answers with an error.
        viewModel.toggleSelsaRo(0, false)
        await { viewModel.toggleJob?.isCompleted == true }

        // A refused withdrawal adds nothing to the sent list and leaves the local acceptance
        // false.
        assertTrue(sentToServer().isEmpty())
        assertFalse(accepted())
    }

    @Test
    fun theConsentScreensSwitchAcceptsTheListedConsentAndItsButtonOpensTheTerms() {
        await { viewModel.consents.isNotEmpty() }
        var opened: Int? = null
        // Not resumed: with Firebase started here, a resumed activity left a coroutine on a Firebase
        // thread whose failure, in a later test, ended the test run through Crashlytics' handler.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().start().visible().get()
        // The screen reads consentList and sends switch changes to toggleSelsaRo, the same path
        // the view model tests drive directly. Clicks on a consent's terms are captured in opened.
        activity.setContent {
            AppTheme.themedSurface {
                ConsentScreen(
                    onNavigateUp = {}, patientConsents = viewModel.consentList,
                    onConsentUpdated = viewModel::toggleSelsaRo, onConsentClicked = { opened = it },
                )
            }
        }
        // Advances the Compose clock so composition and layout settle before nodes are read.
        ComposeNodes.advance(500)
        assertTrue(ComposeNodes.texts(activity).contains("Sharing of health data"))

        // The first node with a toggleable state is the consent's switch. Invoking its OnClick
        // semantics action acts as a tap.
        ComposeNodes.nodes(activity).first { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { viewModel.toggleJob?.isCompleted == true }
        assertTrue(accepted())

        assertTrue(ComposeNodes.click(activity, "Read the terms"))
        // The terms button reports the consent's type id, 0.
        assertEquals(0, opened)
    }
}
