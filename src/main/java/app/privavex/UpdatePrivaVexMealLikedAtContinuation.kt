package app.privavex

import privavex.PrivaVexMeal
import mapper2.PrivaVexMapper
import transition.ViewUtils
import java.time.OffsetDateTime

internal class UpdatePrivaVexMealLikedAtContinuation(
    private val manager: PrivaVexManagerImpl,
    private val id: Long,
    private val likedAt: OffsetDateTime?
) {
    /**
     * [id] is the meal's id on the server, as a professional's like carries it. Returns null if no
     * stored meal has it.
     */
    suspend fun invokeSuspend(): PrivaVexMeal? {
        var component = manager.privaVexMealDao.findByRemoteId(
            id
        )
        if (component == null) {
            return null
        }

        // A null likedAt clears the stored value.
        component.likedAt = if (this.likedAt != null) ViewUtils.toDate(this.likedAt) else null

        var dao = manager.privaVexMealDao
        var components = (arrayOf(component))
        dao.updateInTx(*components)
        // The entity changed in memory is mapped directly, without being loaded again.
        return PrivaVexMapper.toPrivaVexMeal(component)
    }
}
