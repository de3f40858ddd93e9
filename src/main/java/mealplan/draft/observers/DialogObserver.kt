/*
 * Shows a meal-analysis bottom sheet each time the view model's display state carries a non-null
 * showMealAnalysis value. The dialog is built on the first such value and kept on fragment.dialog,
 * so later values reuse it. If it is already showing, only its content is refreshed. Otherwise
 * listeners are attached and it is shown. After either case, showMealAnalysis is set back to null
 * in uiState so the same request is treated as handled.
 */
package mealplan.draft.observers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.functions.ActionHandlers
import co.torravel.mivemex.R
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import dialogs.MealPlanDialog
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import mealplan.adapter.MealPlanAdapter

internal class DialogObserver(
    private val fragment: DraftMealPlanFragment
) {
    suspend operator fun invoke() {
        fragment.mealPlanViewModel.displayState.mapNotNull { it.showMealAnalysis }.collect { uiState ->
            if (fragment.dialog == null) {
                val ctx = fragment.context ?: throw NullPointerException("Context may not be null")
                val adapter = MealPlanAdapter(fragment.requireContext(), uiState.value, ActionHandlers(fragment, 0))

                // Used below as the RecyclerView's bottom margin.
                val defaultPeekHeight = fragment.resources.getDimension(R.dimen.content_padding_common).toInt()
                val dialog = MealPlanDialog(0, ctx).apply {
                    val view = LayoutInflater.from(ctx)
                        .inflate(R.layout.bottomsheet_mealplan, null)
                    // requireViewById throws if the inflated layout has no rv_mealPlan view,
                    // instead of returning null.
                    val recyclerView = view.requireViewById<RecyclerView>(R.id.rv_mealPlan)

                    this.adapter = adapter
                    recyclerView.setHasFixedSize(true)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = adapter
                    (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).also { mpl ->
                        mpl.setMargins(0, 0, 0, defaultPeekHeight)
                        // Assigning the params back makes the view take up the changed margin.
                        recyclerView.layoutParams = mpl
                    }
                    setCanceledOnTouchOutside(true)
                    setContentView(view)
                }
                fragment.dialog = dialog
            }

            // An open dialog gets only a content update here, with no new listeners and no second
            // show call.
            if (fragment.dialog?.isShowing == true) {
                fragment.updateMealInformation(uiState.value)
            } else {
                fragment.dialog?.apply {
                    setOnShowListener(DraftAnalysisShowListener(fragment, uiState.value))
                    setOnDismissListener(DismissActionListener(fragment, 0))
                    show()
                }
            }

            // Clearing the value lets the next non-null showMealAnalysis count as a new request.
            fragment.mealPlanViewModel.uiState.update { old ->
                old.copy(
                    showMealAnalysis = null
                )
            }
        }
    }
}
