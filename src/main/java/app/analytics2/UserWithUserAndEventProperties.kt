/*
 * Groups one user with its user properties and user event properties.
 */
package app.analytics2

data class UserWithUserAndEventProperties(
    val user: UserEntity,
    val userProperties: List<UserPropertyEntity>,
    val userEventProperties: List<UserEventPropertyEntity>
)
