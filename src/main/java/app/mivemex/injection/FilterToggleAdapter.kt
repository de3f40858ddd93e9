package app.mivemex.injection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardLayoutBinding
import utils.HashUtils

class FilterToggleAdapter(
    val onFilterChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<FilterToggleAdapter.ToggleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToggleViewHolder {
        val view = HashUtils.inflate(parent, R.layout.card_layout, parent, false)
        return ToggleViewHolder(CardLayoutBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ToggleViewHolder, position: Int) {}

    /**
     * Always exactly one row, the filter card.
     */
    override fun getItemCount(): Int = 1

    inner class ToggleViewHolder(
        binding: CardLayoutBinding

    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is attached once per holder here because onBindViewHolder binds nothing.
         */
        init {
            binding.footer.addOnButtonCheckedListener(ToggleCheckListener(this@FilterToggleAdapter))
        }
    }
}
