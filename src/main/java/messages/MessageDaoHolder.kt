package messages

import app.database2.MivemexDatabase
import co.torravel.mivemex.message.MessageDao

class MessageDaoHolder(
  daoSession: MivemexDatabase
) : MessageDaoProvider {
  /**
   * Fetched once at construction and kept, so every caller shares this DAO instance.
   */
  val messageDao: MessageDao = daoSession.messageDao
}
