/*
 * Links one language to one result; the pair forms the key.
 */
package app.data.entity

import androidx.room.Entity

@Entity(
	primaryKeys = ["languageId", "sydaFenResultId"]
)
data class SydaFenResultLanguageEntity(
	val languageId: Int,
	val sydaFenResultId: Long
)
