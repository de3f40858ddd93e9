/*
 * Models the rows of a physical activity picker: fixed header rows that carry a string resource
 * id, and selectable rows that pair an activity name with a callback run when the row is chosen.
 */
package app.search.ui

import androidx.annotation.StringRes
import co.torravel.mivemex.R

sealed interface PhysicalActivityPickResult {
    sealed class ResIdResult(@get:StringRes val resId: Int) : PhysicalActivityPickResult {
        object Title : ResIdResult(R.string.physical_activity_list_title)
        object Subtitle : ResIdResult(R.string.where_are_physical_act_from)
    }

    sealed class Selectable(
        open val physicalActivityName: String,
        open val onSelect: () -> Unit
    ) : PhysicalActivityPickResult {

        /**
         * Because onSelect is a data class property, two results with equal fields but different
         * lambda instances do not compare equal.
         */
        data class QuickResult(
            val physicalActivityId: Long,
            override val physicalActivityName: String,
            override val onSelect: () -> Unit,
            val isFromGoal: Boolean,
            val durationInMinutes: Long
        ) : Selectable(physicalActivityName, onSelect)

        data class PhysicalActivityResult(
            val physicalActivityId: Long,
            override val physicalActivityName: String,
            override val onSelect: () -> Unit
        ) : Selectable(physicalActivityName, onSelect)
    }
}
