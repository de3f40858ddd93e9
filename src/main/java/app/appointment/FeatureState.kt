/*
 * Lists feature cases as a sealed hierarchy. FeedbackState subtypes fix isSuccess in their
 * constructor: true for Professional and FirstAppointmentRequestFeedback, false for Store.
 */
package app.appointment

import avatar.AvatarImage

sealed class FeatureState {
    data object MivemexCareFamily : FeatureState()

    sealed class FeedbackState(val isSuccess: Boolean) : FeatureState() {
        data class Professional(val professionalName: String, val image: AvatarImage) : FeedbackState(true)
        data object FirstAppointmentRequestFeedback : FeedbackState(true)
        data object Store : FeedbackState(false)
    }

    data object AvailableEventChallenge : FeatureState()

    data object UploadPhoto : FeatureState()
}
