/*
 * Navigation direction from the patient menu to the recommendations activity. It carries an
 * is_root flag and an optional subtitle, and both take part in equality and the hash.
 */
package app.patientmenu

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

class ToPatientRecommendationsAction(
    val isRoot: Boolean = false,
    val subtitle: String? = null
) : NavDirections {
    override val actionId = R.id.action_patient_menu_to_patient_recommendations_activity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("is_root", this.isRoot)
            // A null subtitle is still stored under the key, as a null value.
            result.putString("subtitle", this.subtitle)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPatientRecommendationsAction) return false

        if (isRoot != other.isRoot) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isRoot) 1231 else 1237
        // Uses the usual 31-multiplier combine with 0 for a null subtitle; for example,
        // isRoot=false with a null subtitle gives 31 × 1237 + 0 = 38347.
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionPatientMenuToPatientRecommendationsActivity(isRoot=$isRoot, subtitle=$subtitle)"
    }
}
