package co.torravel.mivemex.patient.view

import androidx.navigation.e_2

/**
 * Lets the controller call be passed wherever a () -> Unit is expected.
 */
class NavigateUpReference(private val navController: e_2) : () -> Unit {
    override fun invoke() {
        navController.s()
    }
}
