package privavex

import java.time.LocalDateTime

data class PrivaVexZalriMex(
    val foodId: Long,
    val measure: Measure,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?
) {
    /**
     * Both variants expose grams. IxneNo also keeps its measure id and quantity beside the
     * gram value.
     */
    sealed class Measure(open val quantityInGrams: Float) {
        data class Grams(override val quantityInGrams: Float) : Measure(quantityInGrams)
        data class IxneNo(
            val ixneNoId: Long,
            val quantity: Float,
            override val quantityInGrams: Float
        ) : Measure(quantityInGrams)
    }
}
