/*
 * Handles a SyvaZa event by finding the NavController of the ComposeView and popping back to the
 * SyvaZaDirections destination. It passes a fixed source label, the card position and the
 * professional id. Other event types fall through the when and do nothing.
 */
package co.torravel.mivemex.sydafen.ui

import androidx.compose.ui.platform.ComposeView
import app.di.SyvaZaDirections
import app.professional.model.SydaFenEvent
import navigation.ext.popBackStackTo

internal suspend fun ProfessionalCardClickTracker(
    event: SydaFenEvent,
    view: ComposeView
) {
    when (event) {
        is SydaFenEvent.SyvaZa -> {
            val navController = androidx.navigation.Navigation.findNavController(view)
            val professionalId = event.id
            navController.popBackStackTo(
                args = SyvaZaDirections(
                    "click_professional_card",
                    event.position,
                    professionalId
                )
            )
        }
    }
}
