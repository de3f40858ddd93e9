package co.torravel.mivemex.revoked.ui

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.di.DirectionsFactory
import navigation.ext.popBackStackTo
import revokednavigation.RevokedNavigationEvent

/**
 * Opens the support e-mail of a [RevokedNavigationEvent.OpenSupportEmail] from the fragment; on
 * [RevokedNavigationEvent.SubscriptionSynced] navigates from this screen using [popBackStackTo].
 */
@Suppress("FunctionNaming")
internal fun ResultEventSuspendLambda(fragment: RevokedFragment, view: ComposeView): suspend (RevokedNavigationEvent) -> Unit = {
    when (it) {
        is RevokedNavigationEvent.OpenSupportEmail -> fragment.copySupportEmail(it.email)
        // Pops the back stack to the patient dashboard home action rather than leaving only this
        // screen.
        RevokedNavigationEvent.SubscriptionSynced -> view.findNavController().popBackStackTo(DirectionsFactory.patientDashboardHomeAction())
    }
}
