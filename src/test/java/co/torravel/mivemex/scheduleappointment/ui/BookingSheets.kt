package co.torravel.mivemex.scheduleappointment.ui

import android.app.Activity
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import org.robolectric.shadows.ShadowDialog

/** The booking screen's selection sheets, as the tests of this package drive them. */
internal object BookingSheets {
    /** Opens a field's selection sheet, picks the option and closes the sheet. */
    fun choose(activity: Activity, field: String, option: String) {
        val before = ShadowDialog.getLatestDialog()
        clickText(activity.window.decorView, field)
        AppStart.idleUntil { settle(activity); ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        val sheet = ShadowDialog.getLatestDialog()
        clickText(sheet.window!!.decorView, option)
        if (sheet.isShowing) sheet.onBackPressed()
        AppStart.idleUntil { settle(activity); !sheet.isShowing && option in ComposeNodes.texts(activity) }
    }

    fun clickText(view: View, text: String) {
        val node = ComposeNodes.nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
    }

    /** Lets Compose see what a click wrote outside a composition, and lays the screen out. */
    fun settle(activity: Activity) {
        Snapshot.sendApplyNotifications()
        ComposeNodes.advance(50)
        ComposeNodes.layOut(activity)
    }
}
