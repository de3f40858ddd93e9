package app.compose.items

import app.profile.ProfileUiState

/** What a profile row's buttons ask for: [OnChat] carries the row's editable field. */
sealed interface ProfileIntent {
    data class OnChat(val editable: ProfileUiState.ProfileData.ProfileDataItem.Editable) : ProfileIntent
}
