package app.mealplan;

/**
 * The type under which the meal plan sync consumers' shared context is handed on; its callers
 * read the context's fields and call nothing through this type.
 */
public interface MealPlanSyncCallback {
}
