package privavex

import co.torravel.mivemex.enums.MealType
import java.time.LocalTime

data class PrivaVexMeal(
    val id: Long,
    val mealType: MealType,
    val time: LocalTime,
    val privaVexId: Long,
    val remoteId: Long?,
    val mealId: Long?,
    val hasLike: Boolean,
    val attachment: MealAttachment?,
    val comment: String?
) {

    /**
     * An attachment has one source. CacheAttachment and StorageAttachment expose a URL through HasUrl, while ServerAttachment
     * carries only an id.
     */
    sealed class MealAttachment {
        data class CacheAttachment(override val url: String) : MealAttachment(), HasUrl
        data class StorageAttachment(override val url: String) : MealAttachment(), HasUrl
        data class ServerAttachment(val id: Long) : MealAttachment()

        interface HasUrl {
            val url: String
        }
    }
}
