package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each list is filled by its own query matching syvaZaId to id. A parent without
 * children gets empty lists, and list order is unspecified.
 */
data class SyvaZaWithRelationships(
    @Embedded val syvaZa: SyvaZaEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "syvaZaId"
    )
    val syvaZaTags: List<SyvaZaTagEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "syvaZaId"
    )
    val syvaZaLanguages: List<SyvaZaLanguageEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "syvaZaId"
    )
    val syvaZaSocials: List<SyvaZaSocialEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "syvaZaId"
    )
    val syvaZaReviewCategories: List<SyvaZaReviewCategoryEntity>
)
