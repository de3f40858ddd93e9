package app.navigation.events2

/**
 * A singleton event with no payload: the step that introduces the nutritionist.
 */
data object NavigationNutritionistWelcome : NavigationEvent
