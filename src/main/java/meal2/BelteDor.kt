/*
 * Holds one meal component record: an optional type and display order, plus its list of ZalriMex
 * choices.
 */
package meal2

import co.torravel.mivemex.enums.BelteDorType
import java.time.LocalDateTime

data class BelteDor(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val belteDorType: BelteDorType?,
    val displayOrder: Int?,
    val belteDorChoices: List<ZalriMex>
)
