/*
 * Checks CalculateChooseProfessionalNotificationContentUseCase against a proxy patient source and
 * the app's own preference store. In that store,
 * MarkChooseProfessionalNotificationContentAsDisplayedUseCase records each content as shown.
 * Calculation and marking share the store, so each mark removes a content from later picks, and
 * calculate returns null once nothing eligible is left. The tests vary the patient's birthdate and
 * fields to decide whether the chronic-condition contents are eligible.
 */
package app.notification

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.inappupdate.CanRequestNewAppUpdateUseCase
import app.patient2.PatientDataSource
import app.patientmenu.gender.NotificationContent
import co.torravel.mivemex.Application
import co.torravel.mivemex.patient.data.local.PatientEntity
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The choose-professional reminder picks a content not shown before, from the app's shared
 * preferences, and chronic-condition contents only for patients aged 45 or more.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseProfessionalNotificationContentTest {

    private val component = ApplicationProvider.getApplicationContext<Application>().generatedComponent() as AppComponent
    private val preferences = component.createPreferenceStore()
    private val dependencies = CanRequestNewAppUpdateUseCase(ServiceProviderImpl(), preferences)
    private val mark = MarkChooseProfessionalNotificationContentAsDisplayedUseCase(dependencies, preferences, ServiceProviderImpl())
    private val chronic = setOf(NotificationContent.HYPERTENSION, NotificationContent.DIABETES, NotificationContent.CHOLESTEROL)

    /** The stored patient, as the repository hands it out; nothing else is asked of it here. */
    private fun bornOn(birthdate: LocalDate, more: PatientEntity.() -> Unit = {}) = CalculateChooseProfessionalNotificationContentUseCase(
        dependencies,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
            check(method.name == "fetchPatient") { method.name }
            // Each call returns a fresh entity with the chosen birthdate, then applies the test's
            // extra fields.
            Maybe.just(PatientEntity().apply { this.birthdate = birthdate; more() })
        } as PatientDataSource,
    )

    @Test
    fun eachContentIsOfferedOnceUntilAllWereShown() = runBlocking {
        val calculate = bornOn(LocalDate.now().minusYears(50))
        val shown = mutableListOf<NotificationContent>()
        // One round per content: at age 50 every content is eligible, so each pick must be new,
        // and all of them appear before calculate returns null.
        repeat(NotificationContent.entries.size) {
            val next = calculate()!!
            assertTrue("$next offered twice", next !in shown)
            mark(next)
            shown += next
        }
        assertNull(calculate())
        assertEquals(NotificationContent.entries.toSet(), shown.toSet())
    }

    @Test
    fun chronicConditionContentsStartOnThe45thBirthday() = runBlocking {
        // Marks every non-chronic content as shown, so only chronic ones can still be picked.
        NotificationContent.entries.filter { it !in chronic }.forEach { mark(it) }

        // One day short of 45, the chronic contents are withheld and nothing is left. On the 45th
        // birthday, one of them is offered.
        assertNull(bornOn(LocalDate.now().minusYears(45).plusDays(1))())
        assertTrue(bornOn(LocalDate.now().minusYears(45))() in chronic)
    }

    @Test
    fun onlyAMedicalCarePlanHidesTheChronicConditionContents() = runBlocking {
        NotificationContent.entries.filter { it !in chronic }.forEach { mark(it) }
        val fifty = LocalDate.now().minusYears(50)

        // The patient's language, whatever its id, is no medical-care plan.
        assertTrue(bornOn(fifty) { languageId = 1; requiredPatientInfoRestrictionsId = 0 }() in chronic)
        // Restrictions id 1 withholds them even at age 50, leaving null.
        assertNull(bornOn(fifty) { languageId = 2; requiredPatientInfoRestrictionsId = 1 }())
    }
}
