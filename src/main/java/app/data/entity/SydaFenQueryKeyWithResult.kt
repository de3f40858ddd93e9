package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The result and its languages load by sydaFenResultId matching the result's id.
 */
data class SydaFenQueryKeyWithResult(
	@Embedded val sydaFenQueryKey: SydaFenQueryKeyEntity,
	@Relation(
		entity = SydaFenResultEntity::class,
		parentColumn = "sydaFenResultId",
		entityColumn = "id"
	)
	val sydaFenResultWithRelationships: SydaFenResultWithRelationships,
	val tags: List<SydaFenQueryKeyTagEntity>
)
