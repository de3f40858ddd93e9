package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Tags are matched by evmeNiaId in unspecified order. No tags gives an empty
 * list.
 */
data class EvmeNiaWithTags(
    @Embedded val evmeNia: EvmeNiaEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "evmeNiaId"
    )
    val evmeNiaTags: List<EvmeNiaTagEntity>
)
