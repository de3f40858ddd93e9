package dao

import database.DaoSession

/**
 * Wraps the given session so it can be passed wherever DaoSessionAccess is expected.
 */
class DaoSessionHolder(val daoSession: DaoSession) : DaoSessionAccess
