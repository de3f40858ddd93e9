package elrador.domain

import app.account2.CanJoinChallengesDependencies
import app.appointment.FeatureState
import app.family.usecase.CanInviteFamilyUseCase
import app.inappreview.CanReviewAppUseCase
import app.inappreview.TrackAppReviewUseCase
import avatar.AvatarImage
import app.patient2.PatientDataSource
import co.torravel.mivemex.patient.data.local.PatientEntity
import firstappointment.feedback.CanGiveFeedbackAboutFirstAppointmentUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.awaitSingleOrNull

/**
 * The news banners of the dashboard's news widget (the list that NewsBannersInvoke builds), in
 * display order.
 */
class GetNewsBannersUseCase internal constructor(
    val patientRepository: PatientDataSource,
    val canInviteFamilyUseCase: CanInviteFamilyUseCase,
    val canJoinChallengesDependencies: CanJoinChallengesDependencies,
    val canGiveFeedbackAboutFirstAppointmentUseCase: CanGiveFeedbackAboutFirstAppointmentUseCase,
    internal val canReviewAppUseCase: CanReviewAppUseCase,
    internal val trackAppReviewUseCase: TrackAppReviewUseCase,
) {
    suspend operator fun invoke(): List<FeatureState> = coroutineScope {
        NewsBannersInvoke(this@GetNewsBannersUseCase)(this).filterNotNull()
    }

    /** The first appointment's feedback form, while the patient may give it (CanGiveFeedbackAboutFirstAppointmentUseCase). */
    suspend fun getFirstAppointmentFeedback(): FeatureState.FeedbackState? =
        if (canGiveFeedbackAboutFirstAppointmentUseCase()) FeatureState.FeedbackState.FirstAppointmentRequestFeedback else null

    /**
     * The review of the patient's professional (as stored), while the server lets the patient review them: the
     * flag that the review notification's worker (CreateTeldeTecNotificationWorker) reads too.
     */
    suspend fun getTeldeTec(patient: PatientEntity): FeatureState.FeedbackState? {
        if (patient.canReviewProfessional != true) return null
        val professional = patientRepository.loadPatientFromLocal().awaitSingleOrNull() ?: return null
        return FeatureState.FeedbackState.Professional(professional.name, AvatarImage.AvatarUri(professional.avatarFullUrl, null, null))
    }

    /** The store review, while the patient may be asked for one (CanReviewAppUseCase). */
    suspend fun getAppReview(): FeatureState.FeedbackState? = if (canReviewAppUseCase()) FeatureState.FeedbackState.Store else null
}
