/*
 * Maps menu items to lower-case string names. The LinkedHashMap keeps iteration in the order
 * listed, and a MenuItem with no entry looks up as null.
 */
package analytics.events

import co.torravel.mivemex.enums.MenuItem

object MenuItemNames {
	val menuItemNames = LinkedHashMap<MenuItem, String>().also {
		it[MenuItem.HOME_PAGE] = "homepage"
		it[MenuItem.MEAL_PLAN] = "meal_plan"
		it[MenuItem.RECOMMENDATIONS] = "recommendations"
		it[MenuItem.MEASUREMENTS] = "measurements"
		it[MenuItem.CONVERSATIONS] = "conversation"
		it[MenuItem.APPOINTMENTS] = "appointments"
		it[MenuItem.RECIPES] = "recipes"
		it[MenuItem.WATER_INTAKE] = "water"
		it[MenuItem.PATIENT_PROFILE] = "patient_profile"
		it[MenuItem.PROFESSIONAL_PROFILE] = "professional_profile"
		// Some names differ from their constant. For example, APPLICATION_PREFERENCES maps to
		// "settings" and SYNC maps to "full_refresh".
		it[MenuItem.APPLICATION_PREFERENCES] = "settings"
		it[MenuItem.SYNC] = "full_refresh"
		it[MenuItem.LOGOUT] = "log_out"
		it[MenuItem.FOOD_DIARY] = "food_diary"
		it[MenuItem.PHYSICAL_ACTIVITY] = "physical_activity"
		it[MenuItem.SHOPPING_LISTS] = "shopping_list"
		it[MenuItem.PRODUCT_PRESCRIPTION] = "product_prescription"
	}
}
