package messages

import app.database2.DaoSession
import co.torravel.mivemex.message.MessageDao

class MessageDaoHolder(
  daoSession: DaoSession
) : MessageDaoProvider {
  /**
   * Fetched once at construction and kept, so every caller shares this DAO instance.
   */
  val messageDao: MessageDao = daoSession.messageDao
}
