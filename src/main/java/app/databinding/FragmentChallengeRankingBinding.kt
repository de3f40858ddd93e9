/*
 * Holds the challenge details screen's views. inflate builds the layout, adds it to the parent
 * only when asked, and looks up the top bar, the refresh container and the list by id once.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.component.MivemexTopNav

/** The challenge details screen (R.layout.fragment_challenge_details): its top bar and the ranking under a pull to refresh. */
class FragmentChallengeRankingBinding(
    val root: View,
    val topNav: MivemexTopNav,
    val content: SwipeRefreshLayout,
    val container: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChallengeRankingBinding {
            // Inflated unattached so the parent's layout params apply; a null parent with
            // attachToParent true just skips the add.
            val root = inflater.inflate(R.layout.fragment_challenge_details, parent, false)
            if (attachToParent) parent?.addView(root)
            // requireViewById throws when an id is missing, so a layout without one of these ids
            // fails here rather than later.
            return FragmentChallengeRankingBinding(root, root.requireViewById(R.id.topNav),
                root.requireViewById(R.id.content), root.requireViewById(R.id.container))
        }
    }
}
