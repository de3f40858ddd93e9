/*
 * Turns each profile event into navigation through l0_2.i, using the view's NavController.
 */
package co.torravel.mivemex.patient.view

import G.l0_2

import androidx.compose.ui.platform.ComposeView

import uievent.ProfileEvent
import uievent.ProfileNavigationEvent

class NotificationCoroutine(private val view: ComposeView) {
    /**
     * Because this when is the return value, it must cover every ProfileEvent type.
     */
    suspend operator fun invoke(it: ProfileEvent) = when (it) {
        is ProfileNavigationEvent -> l0_2.i(
            2131361857,
            androidx.navigation.Navigation.findNavController(view)
        )
    }
}
