/*
 * Stores tags for an EvmeNiaEntity row, each linked to its parent through evmeNiaId. Deleting the
 * parent also deletes its tags.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "professional_recommendation_tags",
    indices = [Index("evmeNiaId")],
    foreignKeys = [
        ForeignKey(
            entity = EvmeNiaEntity::class,
            parentColumns = ["id"],
            childColumns = ["evmeNiaId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * A null id lets Room generate the key on insert. The evmeNiaId index keeps parent lookups and
 * cascade deletes from scanning the whole table.
 */
data class EvmeNiaTagEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val evmeNiaId: Long,
    val name: String,
    val typeId: Int,
    val position: Int
)
