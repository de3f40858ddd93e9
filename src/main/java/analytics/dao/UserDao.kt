package analytics.dao

import app.analytics2.UserEntity
import app.analytics2.UserWithUserAndEventProperties

/**
 * The USERS table, each user with its property rows; the current user is the newest one.
 */
interface UserDao {
    fun getCurrent(): UserWithUserAndEventProperties?

    suspend fun save(user: UserEntity): Long

    fun getLastId(): Long?

    /** The users that have events. */
    suspend fun getAllItems(): List<UserWithUserAndEventProperties>
}
