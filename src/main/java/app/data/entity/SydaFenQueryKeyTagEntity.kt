/*
 * A named, typed tag at a position, owned by the query key that sydaFenQueryKeyId names.
 */
package app.data.entity

import androidx.room.PrimaryKey

data class SydaFenQueryKeyTagEntity(
	@PrimaryKey(autoGenerate = true) val id: Long?,
	val sydaFenQueryKeyId: Long,
	val name: String,
	val typeId: Int,
	val position: Int
)
