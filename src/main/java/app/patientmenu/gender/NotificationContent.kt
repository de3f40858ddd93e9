/*
 * Pairs each variant of the choose-professional reminder with a fixed integer code and the string
 * resources for its title and message. There are thirteen entries, coded 0 for DEFAULT up to 12
 * for CHOLESTEROL with no gaps.
 */
package app.patientmenu.gender

import androidx.annotation.StringRes
import co.torravel.mivemex.R

/**
 * The contents of the choose-professional reminder. [code] is the entry's position, which is
 * what the list of contents already shown stores.
 */
enum class NotificationContent(
    val code: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) {
    /**
     * Each code equals the entry's ordinal, for example ALLERGIES has code 3 at position 3.
     * Inserting or reordering entries without renumbering breaks that match.
     */
    DEFAULT(0, R.string.choose_professional_notification_default_title, R.string.choose_professional_notification_default_content),
    WEIGHT_CONTROL_OR_EATING_DISORDERS(1, R.string.choose_professional_notification_weight_control_or_eating_disorders_title, R.string.choose_professional_notification_weight_control_or_eating_disorders_content),
    SPORTS_PERFORMANCE(2, R.string.choose_professional_notification_sports_performance_title, R.string.choose_professional_notification_sports_performance_content),
    ALLERGIES(3, R.string.choose_professional_notification_allergies_title, R.string.choose_professional_notification_allergies_content),
    BLOATING(4, R.string.choose_professional_notification_bloating_title, R.string.choose_professional_notification_bloating_content),
    CONSTIPATION(5, R.string.choose_professional_notification_constipation_title, R.string.choose_professional_notification_constipation_content),
    CONCENTRATION(6, R.string.choose_professional_notification_concentration_title, R.string.choose_professional_notification_concentration_content),
    LACK_OF_ENERGY(7, R.string.choose_professional_notification_lack_of_energy_title, R.string.choose_professional_notification_lack_of_energy_content),
    SLEEP(8, R.string.choose_professional_notification_sleep_title, R.string.choose_professional_notification_sleep_content),
    TIME_EFFORT(9, R.string.choose_professional_notification_time_effort_title, R.string.choose_professional_notification_time_effort_content),
    HYPERTENSION(10, R.string.choose_professional_notification_hypertension_title, R.string.choose_professional_notification_hypertension_content),
    DIABETES(11, R.string.choose_professional_notification_diabetes_title, R.string.choose_professional_notification_diabetes_content),
    /**
     * Every entry has its own distinct title and message resource pair, and each name appears in
     * both of its resource names.
     */
    CHOLESTEROL(12, R.string.choose_professional_notification_cholesterol_title, R.string.choose_professional_notification_cholesterol_content),
}
