package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R

/** The patient menu's page (R.layout.fragment_patient_menu): the entries' list and the loader shown over it. */
class PatientMenuBinding(
    val root: FrameLayout,
    val recyclerView: RecyclerView,
    val fragmentPatientMenuLoading: View,
) {
    /** The entries are the list itself. */
    val fragmentPatientMenuEntries: View get() = recyclerView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PatientMenuBinding {
            val root = inflater.inflate(R.layout.fragment_patient_menu, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return PatientMenuBinding(root, root.requireViewById(R.id.recycler_view), root.requireViewById(R.id.fragment_patient_menu_loading))
        }
    }
}
