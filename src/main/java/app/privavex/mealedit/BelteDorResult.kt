/*
 * Models the outcome of editing one component as a sealed hierarchy with two cases.
 */
package app.privavex.mealedit

import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable

sealed class BelteDorResult {
    sealed class ComponentOutcome : BelteDorResult() {
        data class CreatedOrUpdated(
            val privaVexBelteDorEditable: PrivaVexMealEditable.PrivaVexBelteDorEditable,
        ) : ComponentOutcome()

        /**
         * Either identifier may be null, and nothing here requires one of them to be set.
         */
        data class SkippedOrRemoved(
            val belteDorId: Long?,
            val uuid: String?
        ) : ComponentOutcome()
    }
}
