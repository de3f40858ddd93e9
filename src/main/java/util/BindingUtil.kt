package util

import co.torravel.mivemex.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The recipe screen's tab titles, in the order of its pages: the information, then the preparation check list. */
class BindingUtil : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                0 -> R.string.activity_recipe_page_information_title
                else -> R.string.activity_recipe_page_preparation_title
            }
        )
    }
}
