package app.patientmenu

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import android.os.Bundle
import app.navigation.safeNavigate
import co.torravel.mivemex.R

/**
 * The patient menu's moves to screens of the patient graph (R.xml.nav_patient_dashboard), each by its
 * action from the menu. [safeNavigate] ignores an action that the graph does not hold yet.
 */
private class MenuDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}

internal fun NavController.toMyProfessional() = safeNavigate(MenuDirections(R.id.action_patient_menu_to_my_professional))

internal fun NavController.toSharedFiles() = safeNavigate(MenuDirections(R.id.action_patient_menu_to_shared_files))

internal fun NavController.toPatientChat() = safeNavigate(MenuDirections(R.id.action_patient_menu_to_patient_chat))

internal fun NavController.toPersonalizedBrowseAndGoRecipes() =
    safeNavigate(MenuDirections(R.id.action_patient_menu_to_personalized_browse_and_go_recipes))

internal fun NavController.toPatientMyProfile() = safeNavigate(MenuDirections(R.id.action_patient_menu_to_patient_my_profile))

internal fun NavController.toPatientSettings() = safeNavigate(MenuDirections(R.id.action_patient_menu_to_patient_settings))
