/*
 * Builds the meal reminder's CanCreateNotificationsUseCase by hand from the general notification
 * check, the meal plan manager and the subscription-revoked check, then runs it for two stored
 * patients. The patient source is a java.lang.reflect.Proxy that answers fetchPatient with the
 * given entity, so the revoked check sees only that patient. With the post permission granted, a
 * default patient passes and one with partnerSubscriptionStatusId 3 is refused.
 */
package mealplan.notification

import android.Manifest
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.notifications.NotificationManagerImpl
import app.patient2.PatientDataSource
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import co.torravel.mivemex.Application
import co.torravel.mivemex.patient.data.local.PatientEntity
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Whether a meal plan reminder may be posted: the partner subscription check is in force. */
@RunWith(RobolectricTestRunner::class)
class MealPlanReminderGateTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = app.generatedComponent() as AppComponent

    /** The gate as the meal reminder receiver gets it, over the stored patient [patient]. */
    private fun gate(patient: PatientEntity): CanCreateNotificationsUseCase {
        // A dynamic proxy covers the whole interface without writing each member; check throws
        // IllegalStateException naming any other method that gets called.
        val patients = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
            check(method.name == "fetchPatient") { method.name }
            Maybe.just(patient)
        } as PatientDataSource
        val settings = NotificationManagerImpl(
            NotificationManagerCompat.from(app), app, ServiceProviderImpl(), component.createPreferenceStore()
        )
        // Two classes share this name: the one from the notifications package is the general
        // permission and settings check that this one wraps.
        return CanCreateNotificationsUseCase(
            notifications.CanCreateNotificationsUseCase(settings, ServiceProviderImpl()),
            component.mealPlanManagerProvider.get(),
            IsValmeNoSubscriptionRevokedLocalUseCase(ServiceProviderImpl(), patients),
            ServiceProviderImpl(),
        )
    }

    @Test
    fun aPatientWhosePartnerSubscriptionWasRevokedGetsNoMealReminders() = runBlocking {
        // Without this grant the general check refuses, as NotificationPreferencesTest shows, and
        // the first assertion could not hold.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // The use case is invoked with () and gives a Boolean; a new gate is built for each
        // patient.
        assertTrue(gate(PatientEntity())())
        assertFalse(gate(PatientEntity().apply { partnerSubscriptionStatusId = 3 })())
    }
}
