/*
 * Immutable state for a screen that shows a professional's name and avatar above rows of
 * appointment details. Each row pairs a string label, a drawable icon and its display text.
 */
package ellerix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import avatar.AvatarImage
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.UiText
import scheduleappointment.confirmation.UpNavigationEvent

data class ElleRixUiState(
    val isStarting: Boolean = true,
    val professionalDetailsUiState: ProfessionalDetailsUiState = ProfessionalDetailsUiState(
        professionalAvatarDrawable = AvatarImage.IconResource(R.drawable.ic_avatar_default),
        professionalName = ""
    ),
    val appointmentDetails: List<AppointmentDetailUiState> = emptyList(),
    val processNavigationEvent: ConsumableEvent<UpNavigationEvent> = ConsumedEvent()
) {

    data class ProfessionalDetailsUiState(
        val professionalName: String,
        val professionalAvatarDrawable: AvatarImage
    )

    data class AppointmentDetailUiState(
        @get:StringRes val labelRes: Int,
        @get:DrawableRes val iconRes: Int,
        val value: UiText
    )
}
