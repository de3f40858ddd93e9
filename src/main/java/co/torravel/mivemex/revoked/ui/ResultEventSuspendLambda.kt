package co.torravel.mivemex.revoked.ui

import androidx.compose.ui.platform.ComposeView
import com.google.android.play.core.appupdate.d_2
import app.di.DirectionsFactory
import navigation.ext.popBackStackTo
import result.ResultEvent

/**
 * Shows the text of a [ResultEvent.Message] on the fragment; on [ResultEvent.Dismiss]
 * navigates from this screen using [popBackStackTo].
 */
@Suppress("FunctionNaming")
internal fun ResultEventSuspendLambda(fragment: RevokedFragment, view: ComposeView): suspend (ResultEvent) -> Unit = {
    when (it) {
        is ResultEvent.Message -> fragment.showMessage(it.text)
        // Pops the back stack to the patient dashboard home action rather than leaving only this
        // screen.
        ResultEvent.Dismiss -> d_2.j(view).popBackStackTo(DirectionsFactory.patientDashboardHomeAction())
    }
}
