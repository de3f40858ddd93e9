/*
 * Function object that moves up one destination on the held NavController when invoked.
 */
package co.torravel.mivemex.patient.view

import androidx.navigation.NavController

class NavigateUpReference(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
