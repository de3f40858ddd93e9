package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

/** The patient's ways into the professional search (nav_professional_search). */
object PatientServiceNavDirections {
    /** The search, with the sort it opens on (a SydaFenSortOption's id). */
    fun openPatientSydaFen(sortedBy: Int): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_global_patient_sydafen
        override val arguments: Bundle get() = Bundle().apply { putInt("sorted_by", sortedBy) }
    }
}
