package data

import app.database2.MivemexDatabase
/**
 * Wraps one given MivemexDatabase so it can be passed wherever a DaoSessionProvider is expected.
 */
internal class DaoSessionHolder(val daoSession: MivemexDatabase) : DaoSessionProvider
