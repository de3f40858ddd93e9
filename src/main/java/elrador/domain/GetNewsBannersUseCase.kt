package elrador.domain

import app.account2.CanJoinChallengesDependencies
import app.appointment.FeatureState
import app.family.usecase.CanInviteFamilyUseCase
import app.patient2.PatientDataSource
import co.torravel.mivemex.patient.data.local.PatientEntity
import kotlinx.coroutines.coroutineScope

/**
 * The news banners of the dashboard's news widget (the list that NewsBannersInvoke builds), in
 * display order.
 */
class GetNewsBannersUseCase(
    val patientRepository: PatientDataSource,
    val canInviteFamilyUseCase: CanInviteFamilyUseCase,
    val canJoinChallengesDependencies: CanJoinChallengesDependencies,
) {
    suspend operator fun invoke(): List<FeatureState> = coroutineScope {
        NewsBannersInvoke(this@GetNewsBannersUseCase)(this).filterNotNull()
    }

    /** The code says nothing of when the first-appointment feedback prompt is due: none is offered. */
    suspend fun getFirstAppointmentFeedback(): FeatureState.FeedbackState? = null

    /** The code says nothing of when a professional's review prompt is due: none is offered. */
    suspend fun getTeldeTec(patient: PatientEntity): FeatureState.FeedbackState? = null

    /** The code says nothing of when the store review prompt is due: none is offered. */
    suspend fun getAppReview(): FeatureState.FeedbackState? = null
}
