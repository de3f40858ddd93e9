/*
 * Holds the referral code text field and whether it shows as Invalid or with no status, both
 * starting empty and None.
 */
package auth.ui.state

import androidx.compose.ui.text.input.TextFieldValue

data class ReferralCodeUiState(
    val textFieldValue: TextFieldValue = TextFieldValue(""),
    val displayStatus: ReferralCodeDisplayStatus = ReferralCodeDisplayStatus.None,
) {
    sealed interface ReferralCodeDisplayStatus {
        data object Invalid : ReferralCodeDisplayStatus
        data object None : ReferralCodeDisplayStatus
    }
}
