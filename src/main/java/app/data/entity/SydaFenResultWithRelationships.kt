/*
 * A result with the ProfessionalAvailableLanguageEntity rows reached through
 * SydaFenResultLanguageEntity link rows, or an empty list when no link rows exist.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class SydaFenResultWithRelationships(
	@Embedded val sydaFenResult: SydaFenResultEntity,
	@Relation(
		parentColumn = "id",
		entityColumn = "id",
		associateBy = Junction(SydaFenResultLanguageEntity::class)
	)
	val sydaFenResultLanguages: List<ProfessionalAvailableLanguageEntity>
)
