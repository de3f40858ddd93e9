/*
 * Decides whether the patient may give feedback about the first appointment. It holds the
 * repositories and preferences that FeedbackEligibilityCoroutine reads, and each invoke builds a
 * new coroutine object and returns its result.
 */
package firstappointment.feedback

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import nutrition.servicerequest.manager.NutritionServiceRepository
import nutrition.servicerequest.manager.WelraNorManagerImpl

class CanGiveFeedbackAboutFirstAppointmentUseCase(
    feedbackRepo: ServiceProviderImpl,
    patientRepo: PatientRepositoryImpl,
    appointmentUseCase: WelraNorManagerImpl,
    val prefs: KeyValuePrefs
) {
    val feedbackRepo: ServiceProvider = feedbackRepo
    /**
     * These fields are exposed as interface types. FeedbackEligibilityCoroutine casts them back to
     * the concrete classes that the constructor parameters require.
     */
    val patientRepo: PatientDataSource = patientRepo
    val appointmentUseCase: NutritionServiceRepository = appointmentUseCase

    /** Whether the first appointment's feedback form is offered now (FeedbackEligibilityCoroutine). */
    suspend operator fun invoke(): Boolean = FeedbackEligibilityCoroutine(this)()
}
