package meal.schedule

/**
 * Where a reminded meal comes from: the meal history or the meal plan's draft. [code] travels in
 * the reminder's intents and is read back with [HISTORY] as the fallback.
 */
enum class MealSource(val code: Int) {
    HISTORY(0),
    DRAFT(1),
}
