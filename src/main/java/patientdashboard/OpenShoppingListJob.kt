package patientdashboard

import android.content.Intent
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import co.torravel.mivemex.shoppinglist.ui.ShoppingListActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cuando el flujo `widgetEvents` del view model emite, abre la lista de la compra en su Activity dedicada.
 */
internal class OpenShoppingListJob(private val fragment: PatientDashboardWidgetsFragment) {

    /**
     * Every Unit emission starts a new Activity with no launch flags, so repeated emissions open
     * repeated screens.
     */
    suspend fun invokeSuspend() {
        fragment.viewModel.widgetEvents.collect(OpenShoppingListCollector(fragment))
    }

    class OpenShoppingListCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            val intent = Intent(
                fragment.requireContext(),
                ShoppingListActivity::class.java
            )
            fragment.startActivity(intent)
        }
    }
}
