package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ActivityGraphBinding
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.component.MivemexTopNav

/** The challenges screen (R.layout.fragment_challenges): its top bar, the pull-to-refresh and the week's star days. */
class FragmentChallengesBinding(
    val root: View,
    val topNav: MivemexTopNav,
    val refreshLayout: SwipeRefreshLayout,
    val progressIndicator: ProgressIndicatorBinding,
) {
    /** The week of the star challenge: one day view a weekday, and the link to the challenge's details. */
    class ProgressIndicatorBinding(
        val monday: ActivityGraphBinding,
        val tuesday: ActivityGraphBinding,
        val wednesday: ActivityGraphBinding,
        val thursday: ActivityGraphBinding,
        val friday: ActivityGraphBinding,
        val saturday: ActivityGraphBinding,
        val sunday: ActivityGraphBinding,
        val actionView: View,
    )

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChallengesBinding {
            val root = inflater.inflate(R.layout.fragment_challenges, parent, attachToParent)
            fun day(id: Int) = ActivityGraphBinding.bind(root.requireViewById(id))
            return FragmentChallengesBinding(root, root.requireViewById(R.id.topNav), root.requireViewById(R.id.refreshLayout),
                ProgressIndicatorBinding(day(R.id.monday), day(R.id.tuesday), day(R.id.wednesday), day(R.id.thursday),
                    day(R.id.friday), day(R.id.saturday), day(R.id.sunday), root.requireViewById(R.id.actionView)))
        }
    }
}
