/*
 * Runs SetNewVersionCodeInvoke with the view model's preferences and the given version, switched
 * onto those preferences' primary dispatcher.
 */
package app.inappupdate2

import app.inappupdate.SetNewVersionCodeInvoke
import kotlinx.coroutines.withContext

internal class SetLastShowedVersionCoroutine(
    private val viewModel: InAppUpdateViewModel,
    private val version: Int
) {

    suspend operator fun invoke() = withContext(viewModel.preferences.dispatchers.primary) {
        SetNewVersionCodeInvoke(viewModel.preferences, version)()
    }

}
