package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.component.MivemexTopNav

/**
 * The draft meal plan screen (R.layout.fragment_draft_meal_plan): its top bar with the versions' tabs, the
 * pull-to-refresh, the starting view, the meals with the coach's link, and the two empty states.
 */
class DraftMealPlanBinding(
    val root: View,
    val topNav: MivemexTopNav,
    val swipeRefresh: SwipeRefreshLayout,
    val recycler: RecyclerView,
    val footer: FooterBinding,
    val fragmentDraftMealPlanStarting: View,
    val fragmentDraftMealPlanMeals: View,
    val recipesState: RecipesStateBinding,
    val professionalsState: ProfessionalsStateBinding,
) {
    /** The link to the conversations under the meals. */
    class FooterBinding(val root: View, val coachBtn: TextView)

    /** R.layout.include_default_empty_draft_meal_plan: the plan has no meals. */
    class RecipesStateBinding(val root: View)

    /** R.layout.include_mivemex_care_empty_draft_meal_plan: no meals, and the patient may look for a professional. */
    class ProfessionalsStateBinding(
        val root: View,
        val messageText: TextView,
        val weHaveCookiesText: View,
        val seePractitionersText: View,
        val actionButton: Button,
    )

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DraftMealPlanBinding {
            val root = inflater.inflate(R.layout.fragment_draft_meal_plan, parent, false)
            if (attachToParent) parent?.addView(root)
            fun <T : View> v(id: Int): T = root.requireViewById(id)
            return DraftMealPlanBinding(root, v(R.id.topNav), v(R.id.swipeRefresh), v(R.id.recycler),
                FooterBinding(v(R.id.footer), v(R.id.coachBtn)), v(R.id.fragmentDraftMealPlanStarting),
                v(R.id.fragmentDraftMealPlanMeals), RecipesStateBinding(v(R.id.recipesState)),
                ProfessionalsStateBinding(v(R.id.professionalsState), v(R.id.messageText), v(R.id.weHaveCookiesText),
                    v(R.id.seePractitionersText), v(R.id.actionButton)))
        }
    }
}
