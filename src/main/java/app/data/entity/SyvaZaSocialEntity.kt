/*
 * Stores social links for a SyvaZaEntity as a type string and a url, removed together with their
 * parent.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "professional_information_socials",
    indices = [Index("syvaZaId")],
    foreignKeys = [
        ForeignKey(
            entity = SyvaZaEntity::class,
            parentColumns = ["id"],
            childColumns = ["syvaZaId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * A null id on insert lets Room generate it. The syvaZaId index speeds lookups and cascade deletes
 * by parent.
 */
data class SyvaZaSocialEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val syvaZaId: Long,
    val type: String,
    val url: String
)
