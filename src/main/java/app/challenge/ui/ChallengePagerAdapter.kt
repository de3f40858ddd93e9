/*
 * Feeds a ViewPager2 one icon fragment per pager item. The item list lives in an AsyncListDiffer:
 * lists submitted to it are diffed in the background and applied to this adapter through
 * AdapterListUpdateCallback. getItemCount and createFragment both read differ.currentList, so
 * pages always reflect the last applied list. Each fragment gets the item's icon resource in its
 * arguments under "key_icon_resource".
 */
package app.challenge.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callbacks.IconFragment
import app.challenge.ChallengePager

internal class ChallengePagerAdapter
constructor(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {
    val differ = AsyncListDiffer(
        androidx.recyclerview.widget.AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(PagerItemDiffCallback).build()
    )

    override fun createFragment(position: Int): Fragment {
        // A null item gives icon resource 0.
        val iconResource = differ.currentList[position]?.iconResource ?: 0
        return IconFragment().apply {
            arguments = Bundle().apply {
                putInt("key_icon_resource", iconResource)
            }
        }
    }

    override fun getItemCount() = differ.currentList.size

    private object PagerItemDiffCallback : DiffUtil.ItemCallback<ChallengePager.Item>() {
        /**
         * Every pair counts as the same item, and contents are compared by reference. A changed
         * list is therefore dispatched as updates at the same positions, plus inserts or removals
         * when the size changes.
         */
        override fun areItemsTheSame(oldItem: ChallengePager.Item, newItem: ChallengePager.Item) = true

        override fun areContentsTheSame(
            oldItem: ChallengePager.Item,
            newItem: ChallengePager.Item
        ) = oldItem === newItem
    }
}
