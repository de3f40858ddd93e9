/*
 * A paging adapter that shows each loaded ProfessionalPatient as a single text row from the
 * platform's simple_list_item_1 layout. The TextView itself serves as the holder's item view.
 * DIFF_CALLBACK lets paging update only the rows that changed.
 */
package app.fragment.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import patient.ProfessionalPatient

/**
 * The professional's patients, one row each with the patient's name; a tap hands the patient's id
 * to [onOpen].
 */
internal class PatientListAdapter(
    private val onOpen: (Long) -> Unit,
) : PagingDataAdapter<ProfessionalPatient, PatientListAdapter.PatientViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientViewHolder =
        PatientViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: PatientViewHolder, position: Int) {
        // A null item, such as a placeholder not yet loaded, leaves the row as it was.
        val patient = getItem(position) ?: return
        holder.name.text = patient.name
        // Each bind replaces the listener, so a recycled row opens the patient it now shows.
        holder.name.setOnClickListener { onOpen(patient.id) }
    }

    class PatientViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProfessionalPatient>() {
            // The same id means the same row; a change in any other field only rebinds it.
            override fun areItemsTheSame(oldItem: ProfessionalPatient, newItem: ProfessionalPatient) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ProfessionalPatient, newItem: ProfessionalPatient) = oldItem == newItem
        }
    }
}
