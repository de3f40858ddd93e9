/*
 * Changes the details screen's temporal scope when a tab is chosen, mapping the tab position
 * through the fragment's index-to-scope table.
 */
package app.measurement.view

import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(val fragment: MeasurementTypeDetailsFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        // No-op
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No-op
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions with no mapped scope are ignored; otherwise the new scope is posted and the
        // selected measurement is reset to null.
        MeasurementTypeDetailsFragment.indexToScope[tab.position]?.let { scope ->
            val viewModel = fragment.viewModel
            viewModel.temporalScope.postValue(scope)
            viewModel.selectedMeasurement.postValue(null)
        }
    }
}
