/*
 * A result's display data: name, optional rating and review count, image and scheduling links,
 * availability and gender type.
 */
package app.data.entity

import androidx.room.PrimaryKey

data class SydaFenResultEntity(
	@PrimaryKey val id: Long,
	val name: String,
	val rating: Float?,
	val numberOfReviews: Int?,
	val avatarUrl: String,
	val schedulingPageUrl: String,
	val availability: String,
	val genderId: Int
)
