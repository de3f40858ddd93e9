package co.torravel.mivemex.enums

/**
 * A screen of the patient side that a notification or a link opens through the dashboard. A link
 * names the screen by its host, which [fromName] matches against the value's name in lower case.
 */
enum class PatientScreen {
    HOME,
    CHALLENGES,
    SCHEDULE_APPOINTMENT,
    FOOD_DIARY,
    FAMILY_INVITATION,
    PROFESSIONAL_REVIEW,
    myConsultations,
    myRecipes,
    historicRecipes,
    professionalDetails,
    patientMeasurements,
    foodAlarms,
    mealPlan,
    changeAvailability,
    changeNextAppointment,
    changeAppointment;

    companion object {
        /** The screen whose lower-case name is [name], or null when none is. */
        @JvmStatic
        fun fromName(name: String): PatientScreen? = entries.firstOrNull { it.name.lowercase() == name }
    }
}
