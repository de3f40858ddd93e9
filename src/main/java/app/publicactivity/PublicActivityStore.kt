package app.publicactivity

import app.database2.MivemexDatabase
import co.torravel.mivemex.publicactivity.PublicActivityDao

internal class PublicActivityStore(
  daoSession: MivemexDatabase
) : PublicActivityRepository {

    /**
     * The DAO is read once at construction and kept for the store's lifetime.
     */
    @JvmField val publicActivityDao: PublicActivityDao = daoSession.publicActivityDao

}
