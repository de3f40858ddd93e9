/*
 * Tests ProfessionalProfileViewModel with java.lang.reflect.Proxy fakes. One is a
 * PatientDataSource that only answers loadPatientFromLocal, with the given professional or an
 * empty Maybe. The other is an AnalyticsTracker that records the first argument of every track
 * call. Each test loads the profile, tracks a visit and drains the main looper. It then reads
 * uiStateFlow and the recorded events.
 */
package app.professional2

import analytics.events.VisitProfessionalProfile
import analytics.events2.AnalyticsTracker
import android.os.Looper
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.profile.ProfileUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.StringUiText
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import professional.ProfessionalProfile

/** The patient's professional's profile, as stored on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfessionalProfileViewModelTest {

    /**
     * Events recorded by the tracker proxy, in call order.
     */
    private val tracked = mutableListOf<Any>()

    private fun viewModel(professional: ProfessionalProfile?): ProfessionalProfileViewModel {
        // Any other method on the data source fails the check with its name, so the view model may
        // only call loadPatientFromLocal.
        val patients = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
            check(method.name == "loadPatientFromLocal") { method.name }
            if (professional == null) Maybe.empty<ProfessionalProfile>() else Maybe.just(professional)
        } as PatientDataSource
        // Records args[0] of any method whose name starts with track, and returns null for every
        // call.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name.startsWith("track")) tracked += args[0]
            null
        } as AnalyticsTracker
        return ProfessionalProfileViewModel(patients, ServiceProviderImpl(), tracker)
    }

    @Test
    fun theStoredProfessionalShowsItsFilledDetailsInOrderAndAVisitIsTracked() {
        val rui = ProfessionalProfile(7L, null, null).apply {
            name = "Rui Matos"
            countryOfResidence = "Portugal"
            zipCode = ""
            phoneNumber = null
            email = "rui@example.test"
        }
        val viewModel = viewModel(rui)

        viewModel.loadCurrentProfessional()
        viewModel.trackVisit()
        // Idling the main looper runs the work posted by both calls before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiStateFlow.value
        assertEquals("Rui Matos", state.profileHeader!!.title)
        // No zip code and no phone: their rows are left out.
        val rows = (state.profileData as ProfileUiState.ProfileData).profileDataItems
        // The empty zip code and the null phone are both dropped, which leaves the country row and
        // then the email row.
        assertEquals(listOf(R.string.profile_country_label, R.string.email_label), rows.map { it.label })
        assertEquals(listOf(StringUiText("Portugal"), StringUiText("rui@example.test")), rows.map { it.value })
        // The visit event carries the professional's id and name and the source menu, and it is
        // the only event recorded.
        assertEquals(VisitProfessionalProfile(7L, "Rui Matos", null, null, "menu", null), tracked.single())
    }

    @Test
    fun withoutAStoredProfessionalNothingIsShownOrTracked() {
        val viewModel = viewModel(null)

        viewModel.loadCurrentProfessional()
        viewModel.trackVisit()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.uiStateFlow.value.profileHeader)
        // With an empty Maybe the data stays at IsStarting and no event is recorded, so trackVisit
        // also needs a stored professional.
        assertEquals(ProfileUiState.IsStarting, viewModel.uiStateFlow.value.profileData)
        assertEquals(emptyList<Any>(), tracked)
    }
}
