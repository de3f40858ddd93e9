/*
 * Pairs a meal plan draft with a flag for unsaved history.
 */
package meal2

internal data class RemoteMealPlanDraft(
  val mealPlanDraft: MealPlanVersion.Draft,
  val hasUnsavedHistory: Boolean,
)
