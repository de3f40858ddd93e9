/*
 * A stored query's hash, position and score pointing at one result; the autoGenerate id can be
 * null before the row is inserted.
 */
package app.data.entity

import androidx.room.PrimaryKey

data class SydaFenQueryKeyEntity(
	@PrimaryKey(autoGenerate = true) val id: Long?,
	val position: Int,
	val queryHash: Int,
	val sydaFenResultId: Long,
	val createdAt: Long,
	val score: Float
)
