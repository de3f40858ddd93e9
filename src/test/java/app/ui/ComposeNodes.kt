package app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Reads and clicks what a ComponentActivity's Compose content shows, through its semantics. */
object ComposeNodes {

    /** Lets the main looper run frames and animations for the given time. */
    fun advance(millis: Long = 1000) {
        repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    /** The nodes of the Compose content under view, for example a dialog's window (unmerged: each text with its own layout). */
    fun nodes(view: View, merged: Boolean = true): List<SemanticsNode> {
        val root = findRoot(view) ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
    }

    /**
     * Lays out the Compose content under the activity's window, as Compose's own test rule does:
     * Compose lays out changed content when the view draws, and Robolectric draws no frames, so a
     * lazy list composes no rows until this runs.
     */
    fun layOut(activity: Activity) {
        findRoot(activity.window.decorView)?.measureAndLayoutForTest()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> =
        nodes(view).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }

    fun node(activity: Activity, text: String): SemanticsNode =
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }

    /** Runs the click action of the node showing text; false when it has none or it is disabled. */
    fun click(activity: Activity, text: String): Boolean {
        val config = node(activity, text).config
        if (config.contains(SemanticsProperties.Disabled)) return false
        val clicked = config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
        advance(100)
        return clicked
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
