/*
 * Applies the result of editing one meal component to the current meal: an added or changed
 * component is merged into the component list, and a skipped or removed one is taken out with its
 * id recorded. The new meal is then logged to analytics, handed to saveEditable, and the UI
 * state's component list is refreshed from loadComponents. Throws if the view model has no current
 * meal.
 */
package privavex.viewmodel

import analytics.events.PrivaVexAnalyticsEvent
import app.privavex.mealedit.BelteDorResult
import kotlinx.coroutines.flow.update

internal class OnComponentSavedCoroutine(
    private val viewModel: UpdatePrivaVexMealViewModel,
    private val componentResult: BelteDorResult.ComponentOutcome,
) {

    suspend fun run() {
        val editable = requireNotNull(viewModel.currentMeal)
        val existingComponents = editable.privaVexMealComponents

        // Only the prepend branch clears this flag, so the removal branch also logs
        // SAVE_SWAP_FOOD.
        var isComponentInList = true

        val updatedMeal = when (componentResult) {

            is BelteDorResult.ComponentOutcome.CreatedOrUpdated -> {
                val components = buildList {
                    // Components are matched by uuid. With [A, B], an edited B' gives [A, B'] in
                    // the same order, while a new C gives [C, A, B].
                    if (existingComponents.any { it.uuid == componentResult.privaVexBelteDorEditable.uuid }) {
                        addAll(
                            existingComponents.map {
                                if (it.uuid == componentResult.privaVexBelteDorEditable.uuid) componentResult.privaVexBelteDorEditable else it
                            }
                        )
                    } else {
                        // A new component goes to the top of the list
                        isComponentInList = false
                        add(componentResult.privaVexBelteDorEditable)
                        addAll(existingComponents)
                    }
                }
                editable.copy(privaVexMealComponents = components)
            }

            is BelteDorResult.ComponentOutcome.SkippedOrRemoved -> {
                // Drops every component with that uuid. A null belteDorId leaves the skipped ids
                // as they were.
                val components = existingComponents.filter { it.uuid != componentResult.uuid }
                val removedId = componentResult.belteDorId
                val deletedComponentIds = if (removedId != null) {
                    buildSet {
                        add(removedId)
                        addAll(editable.skippedBelteDorIds)
                    }
                } else {
                    editable.skippedBelteDorIds
                }
                editable.copy(
                    privaVexMealComponents = components,
                    skippedBelteDorIds = deletedComponentIds
                )
            }
        }

        viewModel.trackEvent(
            when {
                isComponentInList -> PrivaVexAnalyticsEvent.Action.SAVE_SWAP_FOOD
                else -> PrivaVexAnalyticsEvent.Action.SAVE_ADD_FOOD
            }
        )

        viewModel.saveEditable(updatedMeal)

        // Runs after saveEditable and replaces only mealComponents in the state.
        viewModel.stateFlow.update {
            it.copy(
                privaVexMeal = it.privaVexMeal.copy(mealComponents = viewModel.loadComponents())
            )
        }
    }
}
