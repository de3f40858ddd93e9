/*
 * A user with a uuid and type; id and companyId may be null.
 */
package app.analytics2

data class UserEntity(
    @JvmField val id: Long? = null,
    @JvmField val uuid: String,
    @JvmField val type: String,
    @JvmField val companyId: Int? = null
)
