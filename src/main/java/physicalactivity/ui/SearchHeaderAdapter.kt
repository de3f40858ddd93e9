/*
 * Provides one header row with a text input and a submit button, to sit above a results list.
 * Every text change and every submit click passes the current text to onQueryChanged. bind
 * switches the button's enabled state and rebinds row 0, but only when the value actually changes.
 */
package physicalactivity.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonInputBinding

/**
 * An adapter which provides a search header for a list of results.
 */
class SearchHeaderAdapter(private val onQueryChanged: (String?) -> Unit) : RecyclerView.Adapter<SearchHeaderAdapter.HeaderViewHolder>() {

    init {
        // Stable ids, with the constant id 1 below, let the list keep this single row's identity
        // across updates.
        setHasStableIds(true)
    }

    /**
     * Toggles whether this header should be enabled.
     */
    var enabled: Boolean = true

    /** Enables the header's button and rebinds the row. */
    fun bind(enabled: Boolean) {
        // Equal values are skipped, which avoids needless rebinds of row 0.
        if (this.enabled != enabled) {
            this.enabled = enabled
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int = 1

    override fun getItemId(position: Int): Long {
        return 1L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(ButtonInputBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // Only the button's enabled state is refreshed on bind; the input text is left as the user
        // typed it.
        holder.binding.submitButton.isEnabled = enabled
    }

    class HeaderViewHolder(val binding: ButtonInputBinding, adapter: SearchHeaderAdapter) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listeners are attached once when the holder is created, not on each bind, so they
         * never pile up on the same input.
         */
        init {
            binding.input.addTextChangedListener(SearchTextWatcher(adapter))
            binding.submitButton.setOnClickListener {
                adapter.onQueryChanged(binding.input.text?.toString())
            }
        }

        /**
         * Listens for changes to the search text entered by the user.
         */
        class SearchTextWatcher(val adapter: SearchHeaderAdapter) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit reports the query, so onQueryChanged gets the text as typed, possibly
                // null, and not only on submit.
                adapter.onQueryChanged(s?.toString())
            }
        }
    }
}
