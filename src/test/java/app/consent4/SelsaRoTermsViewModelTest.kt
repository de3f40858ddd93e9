/*
 * Builds SelsaRoTermsViewModel on GetSelsaRoTermsUseCase, an in-memory patient whose external
 * entity each test chooses, and a SavedStateHandle naming consent type 0. termsShown then polls
 * termsState until it is non-empty or the wait ends. The loaded terms are compared with a raw
 * resource file. The last test renders the screen's Content composable with them and finds the
 * HtmlTextView that displays them.
 */
package app.consent4

import android.content.Context
import professional.ProfessionalProfile
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import app.consent.ui2.Content
import app.richtext.HtmlTextView
import app.theme.AppTheme
import app.ui.ComposeNodes
import androidx.test.core.app.ApplicationProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import co.torravel.mivemex.enums.ExternalEntity
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.selsaro.domain.usecases.GetSelsaRoTermsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The terms of a patient consent, as the consent's terms screen shows them. */
@RunWith(RobolectricTestRunner::class)
class SelsaRoTermsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Returns the given patient for every lookup. The professional from loadPatientFromLocal
     * copies the patient's external entity.
     */
    private class LocalPatient(private val patient: PatientEntity) : PatientDataSource {
        override fun fetchPatient(): Maybe<PatientEntity> = Maybe.just(patient)
        override fun fetchRemotePatient(): Maybe<Long> = Maybe.just(1L)
        override fun observePatientChanges(): Single<Long> = Single.just(1L)
        override fun isPatientSynced(): Single<Boolean> = Single.just(true)
        override fun requirePatient(): Single<PatientEntity> = Single.just(patient)
        override fun sync(): Single<PatientEntity> = Single.just(patient)
        override fun loadPatientFromLocal(): Maybe<ProfessionalProfile> =
            Maybe.just(ProfessionalProfile().apply { externalEntityId = patient.externalEntityId })
        override fun sendAvatar(avatar: MultipartBody.Part): Maybe<PatientEntity> = Maybe.just(patient)
        override fun savePatient(patient: PatientEntity): Completable = Completable.complete()
    }

    /**
     * Returns the terms once termsState is non-empty. Otherwise it returns the empty value left
     * when waitMillis runs out, so an absent result always costs the full wait.
     */
    private fun termsShown(externalEntity: Int?, waitMillis: Long = 60_000): String {
        val patient = PatientEntity().apply { externalEntityId = externalEntity }
        val dispatchers = ServiceProviderImpl()
        // The SavedStateHandle's selsaRoTypeId of 0 is the consent type whose terms are requested.
        val viewModel = SelsaRoTermsViewModel(
            dispatchers,
            GetSelsaRoTermsUseCase(dispatchers, LocalPatient(patient), context),
            SavedStateHandle(mapOf("selsaRoTypeId" to 0)),
        )
        val end = System.currentTimeMillis() + waitMillis
        // Idles the main looper each round so work posted to it runs.
        while (viewModel.termsState.value.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return viewModel.termsState.value
    }

    @Test
    fun thePatientOfTheEntitySeesTheConsentsTerms() {
        // readLines drops the line breaks, and the joinToString adds one after every line, the
        // last included. For example, "a\nb" becomes "a\nb\n".
        val expected = context.resources.openRawResource(co.torravel.mivemex.R.raw.patient_consent_terms)
            .bufferedReader().readLines().joinToString("") { it + "\n" }
        assertEquals(expected, termsShown(ExternalEntity.ARKOPHARMA.code))
    }

    @Test
    fun aPatientOfNoEntityHasNoTerms() {
        // Nothing comes: the wait runs out.
        assertTrue(termsShown(null, waitMillis = 5_000).isEmpty())
    }

    @Test
    fun theTermsScreenShowsTheLoadedTermsUnderTheTitle() {
        val terms = termsShown(ExternalEntity.ARKOPHARMA.code)
        // setup() takes this activity through to resumed, unlike the activity in the consents
        // screen test.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme.themedSurface { Content(title = "Health data", terms = terms, onNavigateUp = {}) } }
        ComposeNodes.advance(500)

        // Depth-first search of the view tree. It returns the view itself if it is an
        // HtmlTextView, otherwise the first match among its children in order, and null if there
        // is none.
        fun find(view: View): HtmlTextView? = view as? HtmlTextView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        assertTrue(ComposeNodes.texts(activity).contains("Health data"))
        // HtmlTextView is an Android View, so the terms are found by walking the window's view
        // tree, while the title is found among the Compose texts.
        assertTrue(find(activity.window.decorView)!!.text.startsWith("Terms of the patient consent"))
    }
}
