/*
 * When the meal plan's food item store is empty, an empty shopping list is created; the no-server
 * message is shown in every case.
 */
package shoppinglist.viewmodel

import mealplan.data.manager.MealPlanManagerImpl

internal suspend fun NewShoppingListViewModel.checkIfMealPlanIsEmpty() {
    if ((preferences as MealPlanManagerImpl).foodItemDao.isEmpty()) {
        createEmptyShoppingList()
    }
    showNoServerMessage()
}
