package app.analytics2

/**
 * id may be null; companyId is null unless it is given.
 */
data class UserEntity(
    val id: Long?,
    val uuid: String,
    val type: String,
    val companyId: Int? = null
)
