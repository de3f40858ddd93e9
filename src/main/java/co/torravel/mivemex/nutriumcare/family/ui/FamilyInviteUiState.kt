/*
 * Immutable state for the family invite screen: the loaded family info, a refresh flag, a one-shot
 * share request and a pending error, each changed only by copy.
 */
package co.torravel.mivemex.nutriumcare.family.ui

import android.net.Uri
import co.torravel.mivemex.enums.Gender
import ui.event.UiEvent

data class FamilyInviteUiState(
    val familyInfoState: FamilyInfoState? = null,
    val isRefreshing: Boolean = false,
    val shareInvitationEvent: UiEvent<InvitationEvent>? = null,
    val error: UiEvent<Throwable>? = null
) {

    data class FamilyInfoState(
        val inviteCode: String,
        val inviteLimit: Int,
        val familyMembers: List<FamilyMemberState>,
        val inviteLink: String
    ) {
        data class FamilyMemberState(
            val name: String,
            val avatarUri: Uri?,
            val gender: Gender
        )

        /**
         * This is computed on each read, so it follows the member list. With a limit of 4, three
         * members give true and four give false.
         */
        val canInvite: Boolean
            get() = familyMembers.size < inviteLimit
    }

    data class InvitationEvent(val inviteLink: String)
}
