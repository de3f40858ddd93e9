package app.privavex

import privavex.PrivaVexMeal
import mapper2.PrivaVexMapper
import timeutils.toDate
import java.time.OffsetDateTime

class UpdatePrivaVexMealLikedAtContinuation(
    private val manager: PrivaVexManager2,
    private val id: Long,
    private val likedAt: OffsetDateTime?
) {
    /**
     * Returns null if no meal has this id.
     */
    suspend fun invokeSuspend(): PrivaVexMeal? {
        var component = manager.getPrivaVexMealDao().findById(
            id
        )
        if (component == null) {
            return null
        }

        // A null likedAt clears the stored value.
        component.likedAt = if (this.likedAt != null) toDate(this.likedAt) else null

        var dao = manager.getPrivaVexMealDao()
        var components = (arrayOf(component))
        dao.B(*components)
        // The entity changed in memory is mapped directly, without being loaded again.
        return PrivaVexMapper.toPrivaVexMeal(component)
    }
}
