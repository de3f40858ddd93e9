package app.analytics2

import com.google.gson.h

/**
 * A named value tied to a user through the non-null userId.
 */
data class UserPropertyEntity(
    val id: Long?,
    val name: String,
    val value: h,
    val userId: Long
)
