package app.shopping.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNumberButtonBinding
import co.torravel.mivemex.R

/**
 * Shows exactly five buttons labelled 1 to 5 and reports the tapped value to listener. Position 0
 * shows 1, and position 4 shows 5.
 */
class NumberButtonAdapter(
    val listener: NumberClickListener,
) : RecyclerView.Adapter<NumberButtonAdapter.NumberViewHolder>() {
    override fun getItemCount(): Int {
        // Returning a static item count of 5 (1-5).
        return 5
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        // Adding +1 to convert 0-indexed position to 1-indexed value.
        val number = holder.bindingAdapterPosition + 1

        // setting the label text to the calculated number.
        val label = holder.binding.label
        label.text = number.toString()
        // 1. sets the click listener on the button.
        // 2. passes the newly calculated 'number' (1-5) to the listener.
        label.setOnClickListener { listener.onNumberClick(number) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        // 1. inflates the item layout.
        // 2. false: prevents the view from being automatically attached to the parent yet.
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.item_new_shopping_list_automatic_number_of_weeks,
            parent,
            false
        )
        // 1. uses the generated ViewBinding class.
        // 2. binds view using the inflated layout.
        val binding = ItemNumberButtonBinding.bind(layout)
        // 1. creates the ViewHolder instance.
        // 2. passes the binding to the ViewHolder constructor.
        return NumberViewHolder(binding)
    }

    inner class NumberViewHolder(
        val binding: ItemNumberButtonBinding
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * Interface definition for a callback to be invoked when a number is clicked.
     */
    interface NumberClickListener {
        /**
         * Called when a number button is clicked.
         * @param number The 1-indexed number of the clicked button (1, 2, 3, etc.).
         */
        fun onNumberClick(number: Int)
    }
}
