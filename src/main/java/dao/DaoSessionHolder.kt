package dao

import app.database2.MivemexDatabase
/**
 * Wraps the given session so it can be passed wherever DaoSessionAccess is expected.
 */
class DaoSessionHolder(val daoSession: MivemexDatabase) : DaoSessionAccess
