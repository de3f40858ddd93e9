package app.patientmenu

/**
 * The screen that a tapped menu entry asks for. The menu's observer (ObserveViewModelRunner) opens
 * it and sets the state back to [NONE].
 */
enum class PatientMenuAction {
    NONE,
    MY_PROFESSIONAL,
    SHARED_FILES,
    NUTRITIONAL_PLAN_AND_FEEDINGS,
    MEASUREMENTS,
    RECOMMENDATIONS,
    CHAT,
    PHYSICAL_ACTIVITIES,
    PERSONALIZED_BROWSE_AND_GO_RECIPES,
    SHOPPING_LIST,
    SEARCH_PROFESSIONALS,
    INVITE_WEELHUB,
    WATER_INTAKE,
    DRAFT_MEAL_PLANS,
    NUTRITIONAL_GOAL,
    SETTINGS,
    CONTACT_US,
}
