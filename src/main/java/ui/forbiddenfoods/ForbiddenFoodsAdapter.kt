/*
 * Shows each item's foodName using a plain RecyclerView.Adapter over a public mutable ArrayList.
 * The adapter never changes that list itself, so whoever fills it must also notify the adapter.
 * The diff callback keeps references to an old and a new list and matches entries by id and
 * foodName. It holds the old ArrayList itself, not a copy, so it must be computed before that list
 * is altered.
 */
package ui.forbiddenfoods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairHolder
import app.recommendation.RecommendationsUiState
import co.torravel.mivemex.R

class ForbiddenFoodsAdapter : RecyclerView.Adapter<ForbiddenFoodsAdapter.MisaVexViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, so changes appear only after a
     * notify call or a dispatched diff result.
     */
    val forbiddenFoods = ArrayList<RecommendationsUiState.MisaVexUiState>()

    override fun getItemCount(): Int {
        return forbiddenFoods.size
    }

    override fun onBindViewHolder(holder: MisaVexViewHolder, position: Int) {
        val misaVexUiState = forbiddenFoods[position]
        misaVexUiState.foodName.let {
            holder.binding.second.setText(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MisaVexViewHolder {
        // With attachToRoot false, RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_forbidden_food, parent, false)
        val binding = TextPairHolder.bind(view)
        return MisaVexViewHolder(binding)
    }

    class MisaVexViewHolder(val binding: TextPairHolder): RecyclerView.ViewHolder(binding.root)

    class ForbiddenFoodsDiffCallback(
        private val oldFoods: ArrayList<RecommendationsUiState.MisaVexUiState>,
        private val newFoods: List<RecommendationsUiState.MisaVexUiState>
    ): DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldFood = oldFoods[oldItemPosition]
            val newFood = newFoods[newItemPosition]
            // An equal id means the same food, so the row moves or updates instead of being
            // removed and re-added.
            return oldFood.id == newFood.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldFood = oldFoods[oldItemPosition]
            val newFood = newFoods[newItemPosition]
            // Only foodName is compared, so a change in any other field does not rebind the row.
            return oldFood.foodName == newFood.foodName
        }

        override fun getNewListSize(): Int {
            return newFoods.size
        }

        override fun getOldListSize(): Int {
            return oldFoods.size
        }

    }
}
