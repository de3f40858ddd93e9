/*
 * Starts the invite screen by loading the invitation info and then syncing, finishing the first
 * call before the second begins.
 */
package app.family

import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteViewModel

class FamilyInviteInitCoroutine(val viewModel: FamilyInviteViewModel) {

    suspend operator fun invoke() {
        viewModel.loadInvitationInfo()
        viewModel.sync()
    }
}
