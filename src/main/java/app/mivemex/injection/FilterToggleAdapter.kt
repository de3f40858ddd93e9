/*
 * Supplies one toggle row, placed first in the conversation list. Its button-group listener is
 * attached once, when the holder is created, instead of on every bind.
 */
package app.mivemex.injection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProfessionalConversationsModeBinding
import co.torravel.mivemex.R
import util.HashUtils

class FilterToggleAdapter(
    val onFilterChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<FilterToggleAdapter.ToggleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToggleViewHolder {
        val view = HashUtils.inflate(parent, R.layout.item_professional_conversations_mode, parent, false)
        return ToggleViewHolder(ItemProfessionalConversationsModeBinding.bind(view))
    }

    /**
     * There is nothing to bind, because the row holds no per-position data and its listener is
     * already set in the holder's init block.
     */
    override fun onBindViewHolder(holder: ToggleViewHolder, position: Int) {}

    override fun getItemCount(): Int = 1

    inner class ToggleViewHolder(
        binding: ItemProfessionalConversationsModeBinding

    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // ToggleCheckListener gets the whole adapter, which gives it access to
            // onFilterChanged.
            binding.footer.addOnButtonCheckedListener(ToggleCheckListener(this@FilterToggleAdapter))
        }
    }
}
