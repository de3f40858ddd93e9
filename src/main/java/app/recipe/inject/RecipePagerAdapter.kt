/*
 * Gives a ViewPager2 two recipe pages: the information fragment at position 0 and the checklist
 * fragment at position 1.
 */
package app.recipe.inject

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class RecipePagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 or 1 throws.
     */
    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> RecipeInformationFragment()
            1 -> RecipeCheckListFragment()
            else -> throw IllegalArgumentException("Invalid position:$position")
        }
}
