package data

import database.DaoSession

/**
 * Wraps one given DaoSession so it can be passed wherever a DaoSessionProvider is expected.
 */
internal class DaoSessionHolder(val daoSession: DaoSession) : DaoSessionProvider
