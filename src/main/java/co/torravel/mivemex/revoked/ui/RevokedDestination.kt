package co.torravel.mivemex.revoked.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import co.torravel.mivemex.R

/**
 * The revoked-access screen in the patient dashboard's navigation graph: the dashboard navigates to
 * [R.id.professionalsRevokedActivity], which opens [RevokedFragment] at [R.id.split_nav_graph_id],
 * the destination that the dashboard reads to know whether the screen shows.
 */
@Suppress("DEPRECATION")
fun NavGraphBuilder.revokedDestination() {
    navigation(R.id.professionalsRevokedActivity, R.id.split_nav_graph_id) {
        fragment<RevokedFragment>(R.id.split_nav_graph_id)
    }
}
