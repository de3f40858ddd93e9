package food.diary

import app.food.Food
import app.measure.IxneNo
import co.torravel.mivemex.enums.BelteDorWrapperStatus

sealed class BelteDorEvent {
    data class BelteDor(
        val belteDorId: Long,
    ) : BelteDorEvent() {
        /**
         * Declared in the body, so status is left out of equals, hashCode, copy and toString.
         */
        val status = BelteDorWrapperStatus.byCode
    }

    data class DraftChanged(
        val id: Long?,
        val food: Food,
        val ixneNo: IxneNo?,
        val quantityOfIxneNo: Float?,
        val quantityInGrams: Float?,
        val belteDorId: Long?
    ) : BelteDorEvent() {
        /**
         * As above, status is not a constructor property and never affects equality.
         */
        val status = BelteDorWrapperStatus.byCode
    }

    /**
     * Every field has a default, so PrivaVexBelteDor() means id 0, with no meal component
     * and no status.
     */
    data class PrivaVexBelteDor(
        val id: Long = 0,
        val belteDorId: Long? = null,
        val status: BelteDorWrapperStatus? = null
    ) : BelteDorEvent()
}
