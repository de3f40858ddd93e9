/*
 * A named JSON value tied to a user through userId.
 */
package app.analytics2

import com.google.gson.JsonElement

data class UserPropertyEntity(
    @JvmField val id: Long? = null,
    @JvmField val name: String,
    @JvmField val value: JsonElement,
    @JvmField val userId: Long
)
