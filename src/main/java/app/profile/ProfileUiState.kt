/*
 * Holds the profile screen's state as immutable data: a header, a section that is either starting
 * or loaded, and one-shot events for errors, navigation and the email-confirmation prompt.
 */
package app.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import avatar.AvatarImage
import co.torravel.mivemex.common.ui.text.UiText
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import app.ui.event.Event
import navigation.NavigationEvent

/**
 * The event fields default to consumed, so a newly built state triggers no error, navigation or
 * email prompt; only showCameraIcon and placeholderRes must be supplied.
 */
data class ProfileUiState(
    val showCameraIcon: Boolean,
    @DrawableRes val placeholderRes: Int,
    val isUploadingPhoto: Boolean = false,
    val profileHeader: ProfileHeaderUiState? = null,
    val profileData: ProfileState = IsStarting,
    val processErrorEvent: ConsumableEvent<Throwable> = ConsumedEvent(),
    val showEmailConfirmationEvent: Event = Event.Consumed,
    val processNavigationEvent: ConsumableEvent<NavigationEvent> = ConsumedEvent()
) {
    data class ProfileHeaderUiState(
        val title: String,
        val avatarUiDrawable: AvatarImage
    )

    /**
     * IsStarting is the default before any rows exist, and ProfileData carries the rows, which
     * default to an empty list.
     */
    sealed interface ProfileState
    data object IsStarting : ProfileState
    data class ProfileData(
        val profileDataItems: List<ProfileDataItem> = emptyList(),
    ) : ProfileState {
        /**
         * editable is null for read-only rows; when it is set, isValid flags the row's value.
         */
        data class ProfileDataItem(
            @DrawableRes val iconRes: Int,
            @StringRes val label: Int,
            val value: UiText,
            val editable: Editable? = null,
        ) {
            data class Editable(
                val isValid: Boolean,
                val editableType: EditableType,
            ) {
                /**
                 * Email is the only EditableType, so adding a type makes exhaustive when
                 * expressions fail to compile until the new type is handled.
                 */
                sealed interface EditableType

                data object Email : EditableType
            }
        }
    }
}
