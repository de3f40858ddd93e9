/*
 * Links a SyvaZaEntity to language ids, with one row per pair.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key allows each language once per parent. The separate syvaZaId index serves
 * lookups by parent, which the key's leading languageId column cannot.
 */
@Entity(
    tableName = "professional_information_languages",
    primaryKeys = ["languageId", "syvaZaId"],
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
data class SyvaZaLanguageEntity(
    val languageId: Int,
    val syvaZaId: Long
)
